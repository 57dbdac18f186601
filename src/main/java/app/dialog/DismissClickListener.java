/*
 * Click handler that closes the given list dialog; it is used for that dialog's cancel view.
 */
package app.dialog;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {

    public final ListDialog dialog;

    public DismissClickListener(ListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
