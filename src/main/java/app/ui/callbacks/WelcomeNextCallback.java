package app.ui.callbacks;

import app.net.ResponseCallback;
import cn.ixsatro.kaixinzhaohuan.ui.activity.WelcomeActivity;
import com.custom.http.ResponseBean;

public class WelcomeNextCallback implements ResponseCallback {
    public final WelcomeActivity activity;

    public WelcomeNextCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override public void onFailure(Object value) {
        // Both paths load the splash ad but pass different host accessors: getHostActivity here
        // and getHostActivityRef in onResponse.
        WelcomeActivity.invokeLoadSplashConfig(this.activity,WelcomeActivity.getHostActivity(this.activity));
    }

    @Override public void onResponse(ResponseBean response) {

        WelcomeActivity.invokeLoadSplashConfig(this.activity,WelcomeActivity.getHostActivity(this.activity));
    }
}
