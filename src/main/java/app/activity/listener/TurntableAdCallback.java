/*
 * Callback for the wheel's video ad reward. onFailure adds the configured reward to the draw count
 * and refreshes the count shown. onResponse shows the times limit dialog only for error code 1000.
 */
package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.TurntableActivity;

import com.custom.http.ResponseBean;

import app.core2.util.ToastUtil;
import app.net.ResponseCallback;

public class TurntableAdCallback implements ResponseCallback {

    public final TurntableActivity activity;

    public TurntableAdCallback(TurntableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseBean response) {
        if (response.getErrorCode() == 1000) {
            TurntableActivity.showTimesLimitDialogOf(activity);
        }
    }

    @Override
    public void onFailure(Object data) {
        // Without wheel data or its config there is no reward count to apply, so loadGift runs
        // instead and no draws are added.
        if(TurntableActivity.getWheelData(activity)==null || TurntableActivity.getWheelData(activity).getZhuanPanConf()==null) {
            TurntableActivity.loadGift(activity);
            return;
        }
        int videoCount=TurntableActivity.getWheelData(activity).getZhuanPanConf().getVideoCount();
        // The reward is the config's videoCount, so a value of 3 adds three draws and puts 3 in
        // the toast. onWatchVideoAdSuccess is notified before the display refreshes.
        TurntableActivity.getWheelData(activity).addLotteryDrawTimes(videoCount);
        TurntableActivity.getWheelData(activity).onWatchVideoAdSuccess();
        ToastUtil.show("恭喜您，次数+"+videoCount);
        TurntableActivity.refreshTimesOf(activity);
    }

}
