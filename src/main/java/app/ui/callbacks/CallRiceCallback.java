/*
 * Handles a rice-call result for the dice screen. When onFailure gets a payload with data, it
 * shows that data's rice-number toast, and it always asks the activity to refresh dice data.
 * onResponse opens the times-limit dialog only for error code 1000.
 */
package app.ui.callbacks;

import app.net.ResponseCallback;
import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.call.CallDto;
import cn.ixsatro.kaixinzhaohuan.ui.activity.RectangularRingDiceActivity;
import com.custom.http.ResponseBean;

public class CallRiceCallback implements ResponseCallback {
    public final RectangularRingDiceActivity activity;

    public CallRiceCallback(RectangularRingDiceActivity activity) {
        this.activity = activity;
    }

    @Override public void onFailure(Object value) {
        @SuppressWarnings("all") AppResponseDto<CallDto> data = (AppResponseDto<CallDto>)value;
        if(data!=null&&data.data!=null){
            data.data.showRiceNumberToast();
        }
        // This runs even when value or its data is null, so a payload with nothing in it still
        // refreshes the dice data.
        RectangularRingDiceActivity.triggerDiceData(this.activity);
    }

    @Override public void onResponse(ResponseBean response) {
        // Other error codes are ignored.
        if(response.getErrorCode()==1000){
            RectangularRingDiceActivity.triggerTimesLimitDialog(this.activity);
        }
    }
}
