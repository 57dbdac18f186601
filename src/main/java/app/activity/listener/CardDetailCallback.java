/*
 * Handles the reply to a card request. onResponse does nothing, while onFailure casts the reply
 * object to AppResponseDto and, when it carries data, shows that card in a reward dialog on the
 * host activity; the dialog's confirm callback reaches this object's activity through the owner
 * field.
 */
package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.CardTransformActivity;
import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.game.CardDto;

import com.custom.http.ResponseBean;

import app.reward.CardRewardDialogs;
import app.net.ResponseCallback;

public class CardDetailCallback implements ResponseCallback {

    public final CardTransformActivity activity;

    public CardDetailCallback(CardTransformActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseBean responseBean) {
    }

    @Override
    public void onFailure(Object respObject) {
        AppResponseDto dto = (AppResponseDto) respObject;
        // A null reply or a reply without data shows no dialog.
        if (dto != null && dto.data != null) {
            CardRewardDialogs.showCardReward(CardTransformActivity.getHostActivity(activity), (CardDto) dto.data, null, new CardTransformDialogListener(this));
        }
    }

}
