/*
 * ResponseCallback that keeps one WelcomeActivity and routes the privacy-policy result into it
 * through the static invokeRequestPermissions; the version value passed to onFailure is never
 * read.
 */
package app.ui.callbacks;

import app.net.ResponseCallback;
import cn.ixsatro.kaixinzhaohuan.ui.activity.WelcomeActivity;
import com.custom.http.ResponseBean;

/**
 *
 * 隐私政策回调
 */

public class WelcomePolicyCallback implements ResponseCallback {
    public final WelcomeActivity activity;

    public WelcomePolicyCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Only an accepted policy (onFailure) moves the welcome flow on to the permission request. A
     * declined one (onResponse) does nothing here, so the flow stops on that path.
     */
    @Override public void onFailure(Object version) {
        WelcomeActivity.invokeRequestPermissions(this.activity);
    }

    @Override public void onResponse(ResponseBean response) {

    }
}
