/*
 * Closes the card sequence after the back image pop: at start it resets backImage's view scale,
 * and at end it hides the root and all four images and calls onFailure(null) when a callback is
 * set.
 */
package app.common;

import android.view.View;
import android.view.animation.Animation;

public class PopEndListener extends CardAnimator.EmptyAnimationListener {
    public final CardAnimator animator;

    public PopEndListener(CardAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        animator.rootView.setVisibility(View.GONE);
        animator.frontImage.setVisibility(View.GONE);
        animator.backImage.setVisibility(View.GONE);
        animator.centerImage.setVisibility(View.GONE);
        animator.sideImage.setVisibility(View.GONE);
        if (animator.callback != null)
            animator.callback.onFailure(null);
    }

    @Override
    public void onAnimationStart(Animation animation) {

        // Sets the view's own scale back to 1.0, so only the pop animation's scale shows during
        // this step.
        animator.backImage.setScaleX(1.0f);
        animator.backImage.setScaleY(1.0f);
    }
}
