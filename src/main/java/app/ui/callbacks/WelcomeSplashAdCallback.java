package app.ui.callbacks;

import cn.ixsatro.kaixinzhaohuan.ui.activity.SplashAdActivity;
import cn.ixsatro.kaixinzhaohuan.ui.activity.WelcomeActivity;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.custom.http.ResponseBean;
import app.net.ResponseCallback;

public class WelcomeSplashAdCallback implements ResponseCallback {
    public final WelcomeActivity activity;
    public final String adId;
    public final String adKey;

    public WelcomeSplashAdCallback(WelcomeActivity activity, String adId, String adKey) {
        this.activity = activity;
        this.adId = adId;
        this.adKey = adKey;
    }

    /**
     * value must be a TTSplashAd or null, or the cast throws. adId and adKey are forwarded
     * unchanged to the splash activity.
     */
    @Override public void onFailure(Object value) {
        SplashAdActivity.startSplashActivity(WelcomeActivity.getHostActivity(this.activity), (TTSplashAd) value,adId,adKey);
    }

    /**
     * Goes straight to main without showing an ad.
     */
    @Override public void onResponse(ResponseBean response) {
        WelcomeActivity.invokeNavigateToMain(this.activity);
    }
}
