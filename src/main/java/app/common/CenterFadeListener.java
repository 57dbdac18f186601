/*
 * When the center fade ends, hides the center image with GONE and starts the back image pop on the
 * same animator.
 */
package app.common;

import android.view.View;
import android.view.animation.Animation;

public class CenterFadeListener extends CardAnimator.EmptyAnimationListener {
    public final CardAnimator animator;

    public CenterFadeListener(CardAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        animator.centerImage.setVisibility(View.GONE);
        animator.popBackImage();

    }
}
