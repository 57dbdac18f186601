/*
 * Cancel-button handler for ConfirmDialog. It runs the no callback and then the listener's
 * onCancel, each only if set, and it always dismisses afterwards.
 */
package app.dialog;

import android.view.View;

public class NoClickListener implements View.OnClickListener {

    public final ConfirmDialog dialog;

    public NoClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (ConfirmDialog.getNoCallback(dialog) != null) {
            ConfirmDialog.getNoCallback(dialog).onAction();
        }
        if (ConfirmDialog.getListener(dialog) != null) {
            ConfirmDialog.getListener(dialog).onCancel();
        }
        dialog.dismiss();
    }
}
