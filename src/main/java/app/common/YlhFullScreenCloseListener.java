package app.common;

import app.ads3.AdCallbacks.AdStatsCallback;

/**
 * Full-screen video callback whose only action is releaseAll on the given AdManager when the ad
 * closes.
 */
public class YlhFullScreenCloseListener implements AdStatsCallback {
    public final AdManager adManager;

    public YlhFullScreenCloseListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onSkippedVideo() {

    }

    @Override
    public void onAdClose() {
        adManager.releaseAll();
    }
}
