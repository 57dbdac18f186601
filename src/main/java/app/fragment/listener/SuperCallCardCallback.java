/*
 * Handles the reply to a super call draw in its failure handler. It first requests the remaining
 * super call count for the given activity and posts a task refresh event, and these two steps run
 * even when the payload is null. Then, if the payload carries a CallCardDto, it shows the cards
 * won or a luck number reward.
 */
package app.fragment.listener;

import android.app.Activity;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.call.CallCardDto;
import cn.ixsatro.kaixinzhaohuan.data.model.call.CardConfig;
import cn.ixsatro.kaixinzhaohuan.fragment.SuperCallFragment;

import app.common.EventPoster;
import app.net.ResponseCallback;
import app.reward.CardRewardDialogs;
import app.reward.GiftRewardDialogs;
import app.core2.util.ToastUtil;

import com.custom.http.ResponseBean;

public class SuperCallCardCallback implements ResponseCallback {
    public final SuperCallFragment fragment;
    /**
     * Used only for the count request; the dialogs take the fragment's host activity instead.
     */
    public final Activity activity;

    public SuperCallCardCallback(SuperCallFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseBean bean) {
    }

    @Override
    public void onFailure(Object data) {
        SuperCallFragment.requestSuperCallCountFor(fragment, activity);
        EventPoster.postTaskRefresh();
        AppResponseDto resp = (AppResponseDto) data;
        if (resp != null && resp.data != null) {
            CallCardDto dto = (CallCardDto) resp.data;
            //弹窗显示卡牌，或福利码等信息
            if (dto.sendCardDtoList != null && !dto.sendCardDtoList.isEmpty()) {
                // Only the first card is checked, so a list of several cards whose first card is
                // super still goes to the list dialog.
                boolean isSuperCard = dto.sendCardDtoList.get(0).getCardInfo().isSuperCard();
                // For example, one super card gives the single-card dialog, while one ordinary
                // card, or two cards of any kind, gives the list dialog.
                if (dto.sendCardDtoList.size() == 1 && isSuperCard) {
                    CardRewardDialogs.showCardReward(SuperCallFragment.getHostActivity(fragment), dto.sendCardDtoList.get(0), "", null);
                } else {
                    CardRewardDialogs.showCardListReward(SuperCallFragment.getHostActivity(fragment), dto.sendCardDtoList, "", null);
                }
                // A cards event follows either card dialog but is not posted on the luck number
                // branch.
                EventPoster.postCardsEvent();
            } else {
                //弹窗显示福利码
                CardConfig config = dto.cardConfig;
                if (config != null && config.hasLuckNumber()) {
                    GiftRewardDialogs.showLuckNumberReward(SuperCallFragment.getHostActivity(fragment), dto.cardConfig, "");
                } else {
                    ToastUtil.show("");
                }
            }
        }
    }
}
