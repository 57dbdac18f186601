/*
 * Continues the card animation chain: when the animation it listens to ends, the front image's
 * animation is cleared and CardAnimator starts the front shake.
 */
package app.common;

import android.view.animation.Animation;

public class PulseEndListener extends CardAnimator.EmptyAnimationListener {

    public final CardAnimator animator;

    public PulseEndListener(CardAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        super.onAnimationEnd(animation);

        // Clearing first removes the finished animation from the view before the shake starts on
        // it.
        CardAnimator.getFrontImage(animator).clearAnimation();
        CardAnimator.startFrontShake(animator);
    }
}
