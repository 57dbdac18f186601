package app.ui.callbacks;

import cn.ixsatro.kaixinzhaohuan.ui.activity.SplashAdActivity;

import app.net.ResponseCallback;

import com.custom.http.ResponseBean;

/**
 * On a failed request the splash flow goes straight to the main activity.
 */
public class SplashRequestCallback implements ResponseCallback {

    public final SplashAdActivity activity;

    public SplashRequestCallback(SplashAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object tag) {
        SplashAdActivity.enterMainActivityFor(activity);
    }

    /**
     * A successful response triggers nothing from this callback.
     */
    @Override
    public void onResponse(ResponseBean responseBean) {
    }
}
