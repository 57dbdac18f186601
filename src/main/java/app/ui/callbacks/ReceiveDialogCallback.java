/*
 * Closes the reward dialog it was built with when confirm is pressed. TestDialogCallback creates
 * it together with that dialog.
 */
package app.ui.callbacks;

import app.ui.dialog.RewardDialog;
import app.ui.dialog2.BaseDialog;

public class ReceiveDialogCallback extends BaseDialog.DialogCallback {
    public final TestDialogCallback callback;
    public final RewardDialog dialog;

    public ReceiveDialogCallback(TestDialogCallback callback, RewardDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override public void onConfirm() {
        this.dialog.dismiss();
    }
}
