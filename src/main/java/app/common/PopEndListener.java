package app.common;

import android.view.View;
import android.view.animation.Animation;

/**
 * Last step of the card sequence. It hides every card view and reports completion through
 * onFailure(null).
 */
public class PopEndListener extends CardAnimator.EmptyAnimationListener {
    public final CardAnimator view;

    public PopEndListener(CardAnimator view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.rootView.setVisibility(View.GONE);
        view.frontImage.setVisibility(View.GONE);
        view.backImage.setVisibility(View.GONE);
        view.centerImage.setVisibility(View.GONE);
        view.sideImage.setVisibility(View.GONE);
        if (view.callback != null)
            view.callback.onFailure(null);
    }

    @Override
    public void onAnimationStart(Animation animation) {

        // The pop animation already scales from 0.7, so the view's own 0.7 scale is reset to avoid
        // compounding to 0.49.
        view.backImage.setScaleX(1.0f);
        view.backImage.setScaleY(1.0f);
    }
}
