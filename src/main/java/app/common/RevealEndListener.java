/*
 * Listener in CardAnimator's chain. Once the center image's animation ends, it makes the back
 * image visible and hands over to the center fade.
 */
package app.common;

import android.view.View;
import android.view.animation.Animation;

/**
 * Second step of the card sequence. After the center reveal it shows the back image at 0.7 scale
 * and fades the center out.
 */
public class RevealEndListener extends CardAnimator.EmptyAnimationListener {
    public final CardAnimator animator;

    public RevealEndListener(CardAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The center's finished animation is removed first, so fadeCenter starts on a view with no
        // animation attached.
        animator.centerImage.clearAnimation();
        animator.backImage.setVisibility(View.VISIBLE);
        animator.backImage.setScaleX(0.7f);
        animator.backImage.setScaleY(0.7f);
        animator.fadeCenter();
    }
}
