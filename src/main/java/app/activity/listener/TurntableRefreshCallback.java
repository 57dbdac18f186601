/*
 * Each time onFailure receives a reply, whatever its content, the activity's advert task report is
 * triggered; onResponse does nothing.
 */
package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.TurntableActivity;

import com.custom.http.ResponseBean;

import app.net.ResponseCallback;

public class TurntableRefreshCallback implements ResponseCallback {

    public final TurntableActivity activity;

    public TurntableRefreshCallback(TurntableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseBean responseBean) {
    }

    @Override
    public void onFailure(Object respObject) {
        // The reply object is never read, so a null reply still triggers the report.
        TurntableActivity.reportAdvertTaskOf(activity);
    }

}
