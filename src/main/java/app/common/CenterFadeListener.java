package app.common;

import android.view.View;
import android.view.animation.Animation;

/**
 * After the center fade, removes the center image from layout and pops the back image.
 */
public class CenterFadeListener extends CardAnimator.EmptyAnimationListener {
    public final CardAnimator view;

    public CenterFadeListener(CardAnimator view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.centerImage.setVisibility(View.GONE);
        view.popBackImage();

    }
}
