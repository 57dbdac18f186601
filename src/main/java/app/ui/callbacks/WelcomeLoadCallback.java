package app.ui.callbacks;

import app.net.ResponseCallback;
import cn.ixsatro.kaixinzhaohuan.ui.activity.WelcomeActivity;
import com.custom.http.ResponseBean;

/**
 *
 * 后台数据回调
 */

public class WelcomeLoadCallback implements ResponseCallback {
    public final WelcomeActivity activity;

    public WelcomeLoadCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Only onFailure moves the welcome flow on to the permission request. onResponse does nothing,
     * so the flow stops on that path.
     */
    @Override public void onFailure(Object value) {
        WelcomeActivity.invokeRequestPermissions(this.activity);
    }

    @Override public void onResponse(ResponseBean response) {

    }
}
