/*
 * Passed to AdCallbacks.showVideoAd by AdvertRequester.showAdvertVideo; onFailure reports the
 * advert task for the same activity and key, while onResponse ignores its reply.
 */
package app.reward;

import android.app.Activity;

import app.net.ResponseCallback;

import com.custom.http.ResponseBean;

/**
 * Callback that requests advert data once the advert has completed
 */
public final class AdvertRetryCallback implements ResponseCallback {
    public final Activity activity;
    public final String key;

    public AdvertRetryCallback(Activity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void onResponse(ResponseBean response) {
    }

    @Override
    public void onFailure(Object data) {
        // The activity serves as the Context, so the request tag and signature come from it.
        AdvertRequester.requestAdvertForKey(activity, key);
    }
}
