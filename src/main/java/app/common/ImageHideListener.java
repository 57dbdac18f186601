package app.common;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the side image once its blink ends, so it does not stay on screen.
 */
public class ImageHideListener extends CardAnimator.EmptyAnimationListener {
    public final CardAnimator view;

    public ImageHideListener(CardAnimator view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.sideImage.setVisibility(View.GONE);
    }
}
