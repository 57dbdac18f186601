package app.common;

import android.view.animation.Animation;

public class CardHideAnimationListener extends CardAnimator.EmptyAnimationListener {

    public final CardAnimator card;

    public CardHideAnimationListener(CardAnimator card) {
        super(null);
        this.card = card;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        super.onAnimationEnd(animation);

        CardAnimator.getFrontImage(card).clearAnimation();
        CardAnimator.startFrontShake(card);
    }
}
