/*
 * Listener for the card reveal animation. At start it posts CardAnimationRunnable to the main
 * handler with a 40 ms delay. At end it hides the front image and loads the front card's big image
 * URL into the back image.
 */
package app.common;

import android.view.View;
import android.view.animation.Animation;

import app.core.AppGlobals;

public class CardRevealAnimationListener extends CardAnimator.EmptyAnimationListener {

    public final CardAnimator animator;

    public CardRevealAnimationListener(CardAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        CardAnimator.getFrontImage(animator).setVisibility(View.GONE);
        ImageLoaderUtil.loadImage(animator.frontCard.getCardInfo().getBigImageUrl(), CardAnimator.getBackImage(animator));

        // The back image becomes visible already scaled to 0.7 on both axes.
        CardAnimator.getBackImage(animator).setScaleX(0.7f);
        CardAnimator.getBackImage(animator).setScaleY(0.7f);
        CardAnimator.getBackImage(animator).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationStart(Animation animation) {
        AppGlobals.getMainHandler().postDelayed(new CardAnimationRunnable(this), 40L);
    }
}
