/*
 * Applies a lucky wheel data reply. onFailure stores the LuckyWheelDto on the activity, calls
 * refreshTimesOf, and passes the wheel's prize list to the panel view.
 */
package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.TurntableActivity;
import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.game.LuckyWheelDto;

import com.custom.http.ResponseBean;

import app.net.ResponseCallback;

public class TurntableDataCallback implements ResponseCallback {

    public final TurntableActivity activity;

    public TurntableDataCallback(TurntableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseBean responseBean) {
    }

    @Override
    public void onFailure(Object respObject) {
        // A null reply or a reply without data returns early, leaving any earlier wheel data in
        // place.
        if (respObject == null || ((AppResponseDto) respObject).data == null) {
            return;
        }
        LuckyWheelDto wheel = (LuckyWheelDto) ((AppResponseDto) respObject).data;
        TurntableActivity.setWheelData(activity, wheel);
        TurntableActivity.refreshTimesOf(activity);
        // The list is read back through getWheelData after setWheelData, so it comes from what the
        // activity stored.
        TurntableActivity.getPanelView(activity).setPrizeList(TurntableActivity.getWheelData(activity).getList());
    }

}
