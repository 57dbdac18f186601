/*
 * Starts the strength ad when the dialog's confirm button is pressed, the same action the ring
 * view's add-strength event leads to.
 */
package app.ui.callbacks;

import app.ui.dialog2.BaseDialog;
import cn.ixsatro.kaixinzhaohuan.ui.activity.RectangularRingDiceActivity;

public class RectangularRingRetryCallback extends BaseDialog.DialogCallback {
    public final RectangularRingDiceActivity activity;

    public RectangularRingRetryCallback(RectangularRingDiceActivity activity) {
        this.activity = activity;
    }

    @Override public void onConfirm() {
        RectangularRingDiceActivity.triggerStrengthAd(this.activity);
    }
}
