/*
 * Picks the next step from the card's receive state when the user taps next. The sendRecordId is
 * used only in the receive request.
 */
package app.common;

import android.app.Activity;

import app.api.request.ApiRequests;
import app.ui.dialog.CardDialog;
import cn.ixsatro.kaixinzhaohuan.activity.CardPackageActivity;
import cn.ixsatro.kaixinzhaohuan.data.model.game.CardinfoVo;

public final class ReceiveClickAction implements CardDialog.NextListener {
    public final CardinfoVo card;
    public final Activity activity;
    public final String sendRecordId;

    public ReceiveClickAction(CardinfoVo card, Activity activity, String sendRecordId) {
        this.card = card;
        this.activity = activity;
        this.sendRecordId = sendRecordId;
    }

    @Override
    public void onNext() {
        // A failed receive opens the card package and returns early, as a successful one does;
        // only a card in neither state leads to a receive request for the stored record id.
        if (card.isReceiveFailed()) {
            CardPackageActivity.start(activity);
            return;
        }
        if (card.isReceiveSuccess()) {
            CardPackageActivity.start(activity);
        } else {
            ApiRequests.receiveCard(activity, sendRecordId);
        }
    }
}
