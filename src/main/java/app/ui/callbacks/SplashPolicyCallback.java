/*
 * ResponseCallback that keeps one SplashAdActivity and, on onFailure, calls the static
 * enterMainActivityFor with it; the version value passed in is never read.
 */
package app.ui.callbacks;

import cn.ixsatro.kaixinzhaohuan.ui.activity.SplashAdActivity;

import app.net.ResponseCallback;

import com.custom.http.ResponseBean;

/**
 * Once the privacy policy is accepted (its version arrives in onFailure), the splash flow goes
 * straight to the main activity.
 */
public class SplashPolicyCallback implements ResponseCallback {

    public final SplashAdActivity activity;

    public SplashPolicyCallback(SplashAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object version) {
        SplashAdActivity.enterMainActivityFor(activity);
    }

    /**
     * A declined policy triggers nothing from this callback.
     */
    @Override
    public void onResponse(ResponseBean response) {
    }
}
