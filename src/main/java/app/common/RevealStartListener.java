package app.common;

import android.view.View;
import android.view.animation.Animation;

/**
 * Second step of the card sequence. After the center reveal it shows the back image at 0.7 scale
 * and fades the center out.
 */
public class RevealStartListener extends CardAnimator.EmptyAnimationListener {
    public final CardAnimator view;

    public RevealStartListener(CardAnimator view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.centerImage.clearAnimation();
        view.backImage.setVisibility(View.VISIBLE);
        view.backImage.setScaleX(0.7f);
        view.backImage.setScaleY(0.7f);
        view.fadeCenter();
    }
}
