/*
 * When the card reward dialog is confirmed, this posts a cards event first and then finishes the
 * activity held by the owning CardDetailCallback.
 */
package app.activity.listener;

import app.common.EventPoster;
import app.ui.dialog2.BaseDialog;

public class CardTransformDialogListener extends BaseDialog.DialogCallback {

    public final CardDetailCallback owner;

    public CardTransformDialogListener(CardDetailCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        EventPoster.postCardsEvent();
        owner.activity.finish();
    }

}
