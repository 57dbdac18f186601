/*
 * Forwards video ad events to an optional delegate. On close it notifies the delegate first and
 * then destroys the owning VideoAdManager, so the caller's close handling runs before the ads are
 * released.
 */
package app.ads;

import app.ads3.AdCallbacks.AdStatsCallback;

public class WrappedCloseListener implements AdStatsCallback {
    public final VideoAdManager owner;
    public final AdStatsCallback delegate;

    public WrappedCloseListener(VideoAdManager owner, AdStatsCallback delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public void onAdClose() {
        if (delegate != null) {
            delegate.onAdClose();
        }
        owner.destroy();
    }

    @Override
    public void onVideoComplete() {
        if (delegate != null) {
            delegate.onVideoComplete();
        }
    }

    @Override
    public void onSkippedVideo() {
        if (delegate != null) {
            delegate.onSkippedVideo();
        }
    }
}
