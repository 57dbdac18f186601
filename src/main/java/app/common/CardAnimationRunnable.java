package app.common;

public class CardAnimationRunnable implements Runnable {
    public final CardRevealAnimationListener listener;

    public CardAnimationRunnable(CardRevealAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        CardAnimator.startSideBlink(listener.card);
        CardAnimator.popBackImage(listener.card);
    }
}
