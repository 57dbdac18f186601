/*
 * Confirm-button handler for ConfirmDialog. It runs the yes callback and then the listener's
 * onConfirm, each only if set. It dismisses only when the dialog's dismissOnConfirm flag is true.
 */
package app.dialog;

import android.view.View;

public class YesClickListener implements View.OnClickListener {

    public final ConfirmDialog dialog;

    public YesClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (ConfirmDialog.getYesCallback(dialog) != null) {
            ConfirmDialog.getYesCallback(dialog).onAction();
        }
        if (ConfirmDialog.getListener(dialog) != null) {
            ConfirmDialog.getListener(dialog).onConfirm();
        }
        if (ConfirmDialog.isDismissOnConfirm(dialog)) {
            dialog.dismiss();
        }
    }
}
