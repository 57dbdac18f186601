/*
 * Turns the end of a reward video into a ResponseCallback signal. Closing calls onFailure with the
 * stored activity as the argument, and a null callback makes closing a no-op.
 */
package app.ads3;

import android.app.Activity;

import app.net.ResponseCallback;

/**
 * Only closing the ad reaches the callback, with the activity as payload; skip and completion do
 * nothing.
 */
public final class VideoAdCloseListener implements AdCallbacks.RewardVideoCallback {
    public final ResponseCallback callback;
    public final Activity activity;

    public VideoAdCloseListener(ResponseCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onAdClose() {
        // onResponse is never called from here; any caller waiting on this callback must react in
        // onFailure.
        if (callback != null) {
            callback.onFailure(activity);
        }
    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onSkippedVideo() {

    }
}
