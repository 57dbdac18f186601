/*
 * Listens to the bounce on CartAnimDialog's endImage; only the end event does anything, dismissing
 * the dialog held by the given AnimCallback.
 */
package app.ui.dialog;

import android.view.animation.Animation;

/**
 * 动画结束后，就让dialog消失
 */

public class AnimEndDismisser implements Animation.AnimationListener {
    public final AnimCallback callback;

    public AnimEndDismisser(AnimCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        callback.dialog.dismiss();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
