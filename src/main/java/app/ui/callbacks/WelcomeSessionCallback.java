/*
 * ResponseCallback that keeps one WelcomeActivity and passes that activity and its host activity,
 * read through the static getHostActivity, to invokeLoadSplashConfig; neither the failure value
 * nor the response content affects what happens next.
 */
package app.ui.callbacks;

import app.net.ResponseCallback;
import cn.ixsatro.kaixinzhaohuan.ui.activity.WelcomeActivity;
import com.custom.http.ResponseBean;

public class WelcomeSessionCallback implements ResponseCallback {
    public final WelcomeActivity activity;

    public WelcomeSessionCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override public void onFailure(Object value) {
        // Whether the session registers or not, both paths load the splash config for the host
        // activity.
        WelcomeActivity.invokeLoadSplashConfig(this.activity,WelcomeActivity.getHostActivity(this.activity));
    }

    @Override public void onResponse(ResponseBean response) {

        WelcomeActivity.invokeLoadSplashConfig(this.activity,WelcomeActivity.getHostActivity(this.activity));
    }
}
