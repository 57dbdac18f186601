package app.ui.dialog;

import android.view.animation.Animation;

/**
 * Turns the dismissRequested flag into a real dismiss, timed to the spinner's repeat boundary.
 */
public class SpinnerAnimationListener implements Animation.AnimationListener {

    public final LoadingDialog dialog;

    public SpinnerAnimationListener(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        dialog.dismiss();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        if (LoadingDialog.isDismissRequested(dialog)) {
            // Cancelling fires onAnimationEnd, which then dismisses the dialog.
            animation.cancel();
        }
    }
}
