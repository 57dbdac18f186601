/*
 * Hides the side image with GONE once its animation ends, and does nothing on the other callbacks.
 */
package app.common;

import android.view.View;
import android.view.animation.Animation;

public class ImageHideListener extends CardAnimator.EmptyAnimationListener {
    public final CardAnimator animator;

    public ImageHideListener(CardAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        animator.sideImage.setVisibility(View.GONE);
    }
}
