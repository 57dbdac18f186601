/*
 * The stored card is checked only when the dialog's next action fires, not when the action is
 * built. The card id and account id pass unchanged to the send request.
 */
package app.common;

import android.app.Activity;

import app.api.request.ApiRequests;
import app.ui.dialog.CardDialog;
import cn.ixsatro.kaixinzhaohuan.activity.CardPackageActivity;
import cn.ixsatro.kaixinzhaohuan.data.model.game.CardinfoVo;

/**
 * Dialog "next" action: sends the asked-for card if the user already holds it, otherwise opens
 * the card package.
 */
public final class CardClickAction implements CardDialog.NextListener {
    public final CardinfoVo card;
    public final Activity activity;
    public final String cardId;
    public final String accountId;

    public CardClickAction(CardinfoVo card, Activity activity, String cardId, String accountId) {
        this.card = card;
        this.activity = activity;
        this.cardId = cardId;
        this.accountId = accountId;
    }

    @Override
    public void onNext() {
        // A card the user holds triggers the send request for the stored ids; any other card opens
        // the card package screen.
        if (card.isHaveCard()) {
            ApiRequests.sendDemandCard(activity, cardId, accountId);
        } else {
            CardPackageActivity.start(activity);
        }
    }
}
