/*
 * Stores the lucky wheel configuration for the dice screen. When the payload has data, the data is
 * saved on the activity and set on the ring view; a null payload or null data leaves both as they
 * were. onResponse ignores the response.
 */
package app.ui.callbacks;

import app.net.ResponseCallback;
import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.game.LuckyWheelDto;
import cn.ixsatro.kaixinzhaohuan.ui.activity.RectangularRingDiceActivity;
import com.custom.http.ResponseBean;

public class LuckyWheelCallback implements ResponseCallback {
    public final RectangularRingDiceActivity activity;

    public LuckyWheelCallback(RectangularRingDiceActivity activity) {
        this.activity = activity;
    }

    @Override public void onFailure(Object value) {
        @SuppressWarnings("all") AppResponseDto<LuckyWheelDto> data = (AppResponseDto<LuckyWheelDto>)value;
        if(data!=null&&data.data!=null){
            // GiftRewardRunnable later reads this saved value for the reward list.
            this.activity.luckyWheelData = data.data;
            this.activity.ringView.setData(this.activity.luckyWheelData);
        }
    }

    @Override public void onResponse(ResponseBean response) {

    }
}
