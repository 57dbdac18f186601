package app.common;

import app.ads3.AdCallbacks.AdStatsCallback;

/**
 * Reward-video callback that ignores completion and skips and releases all managers when the ad
 * closes.
 */
public class YlhRewardCloseListener implements AdStatsCallback {
    public final AdManager adManager;

    public YlhRewardCloseListener(AdManager adManager) {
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
