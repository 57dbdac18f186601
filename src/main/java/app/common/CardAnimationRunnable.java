/*
 * Posted by CardRevealAnimationListener 40 ms after its animation starts; on the listener's
 * animator it runs the side-blink step, then the back-image pop.
 */
package app.common;

public class CardAnimationRunnable implements Runnable {
    public final CardRevealAnimationListener listener;

    public CardAnimationRunnable(CardRevealAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        CardAnimator.startSideBlink(listener.animator);
        CardAnimator.popBackImage(listener.animator);
    }
}
