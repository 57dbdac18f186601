/*
 * Handles a gift draw for the dice screen. When the payload has a gift, it posts a task refresh if
 * the gift passes, then spins the ring view to the gift's number with a GiftRewardCallback that
 * holds this callback and the gift. onResponse resets the ring animation.
 */
package app.ui.callbacks;

import app.common.EventPoster;
import app.net.ResponseCallback;
import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.game.GameGiftDto;
import cn.ixsatro.kaixinzhaohuan.ui.activity.RectangularRingDiceActivity;
import com.custom.http.ResponseBean;

public class GiftDrawCallback implements ResponseCallback {
    public final RectangularRingDiceActivity activity;

    public GiftDrawCallback(RectangularRingDiceActivity activity) {
        this.activity = activity;
    }

    @Override public void onFailure(Object value) {
        @SuppressWarnings("all") AppResponseDto<GameGiftDto> data = (AppResponseDto<GameGiftDto>) value;
        if(data!=null&&data.data!=null){
            GameGiftDto giftDto = data.data;
            if(giftDto.isPass()){
                EventPoster.postTaskRefresh();
            }
            // Passing this lets the reward callback reach the activity through its parent field.
            this.activity.ringView.spinTo(giftDto.getRamdonNum(), new GiftRewardCallback(this ,giftDto));
        }
    }

    @Override public void onResponse(ResponseBean response) {
        this.activity.ringView.resetAnimation();
    }
}
