/*
 * Stores channel info during the welcome flow and then continues startup. onFailure saves the
 * payload's data to the app data store when a payload is present. Both callbacks end by calling
 * invokeCheckAndStart, so startup goes on whether or not channel info arrived.
 */
package app.ui.callbacks;

import app.common.AppDataStore;
import app.net.ResponseCallback;
import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.ad.ChannelInfo;
import cn.ixsatro.kaixinzhaohuan.ui.activity.WelcomeActivity;
import com.custom.http.ResponseBean;

/**
 * 渠道设置回调
 */

public class WelcomeChannelCallback implements ResponseCallback {
    public final WelcomeActivity activity;

    public WelcomeChannelCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override public void onFailure(Object value) {
        if(value!=null){
            @SuppressWarnings("unchecked")
            AppResponseDto<ChannelInfo> data = (AppResponseDto<ChannelInfo>) value;
            // The data is passed as is, null included; only a null value skips the store.
            AppDataStore.getInstance().setChannelInfo(data.data);
        }
        // This runs for a null value too, so a missing payload does not stall startup.
        WelcomeActivity.invokeCheckAndStart(this.activity);
    }

    @Override public void onResponse(ResponseBean response) {
        WelcomeActivity.invokeCheckAndStart(this.activity);
    }
}
