/*
 * Forwards full-screen video ad events. Show and bar click are reported through
 * AdStatistics.reportAdType4 with the load listener's code id and ad key. Close, complete and skip
 * go to the loader's AdStatsCallback.
 */
package app.ads3;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class FullScreenVideoInteraction implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final FullScreenVideoLoadListener loadListener;

    public FullScreenVideoInteraction(FullScreenVideoLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdVideoBarClick() {
        FullScreenVideoLoader.logMessage(loadListener.loader, "FullVideoAd bar click");
        // Statistic code 4 marks a bar click and 3 marks a show.
        AdStatistics.reportAdType4(FullScreenVideoLoader.getActivity(loadListener.loader), loadListener.codeId, loadListener.adKey, 4);
    }

    @Override
    public void onAdClose() {
        FullScreenVideoLoader.logMessage(loadListener.loader, "FullVideoAd close");
        // The callback is null-checked on every event because the loader's release sets it to
        // null; after release, these events are only logged.
        if (FullScreenVideoLoader.getCallback(loadListener.loader) != null) {
            FullScreenVideoLoader.getCallback(loadListener.loader).onAdClose();
        }
    }

    @Override
    public void onVideoComplete() {
        FullScreenVideoLoader.logMessage(loadListener.loader, "FullVideoAd complete");
        if (FullScreenVideoLoader.getCallback(loadListener.loader) != null) {
            FullScreenVideoLoader.getCallback(loadListener.loader).onVideoComplete();
        }
    }

    @Override
    public void onAdShow() {
        FullScreenVideoLoader.logMessage(loadListener.loader, "FullVideoAd show");
        AdStatistics.reportAdType4(FullScreenVideoLoader.getActivity(loadListener.loader), loadListener.codeId, loadListener.adKey, 3);
    }

    @Override
    public void onSkippedVideo() {
        FullScreenVideoLoader.logMessage(loadListener.loader, "FullVideoAd skipped");
        if (FullScreenVideoLoader.getCallback(loadListener.loader) != null) {
            FullScreenVideoLoader.getCallback(loadListener.loader).onSkippedVideo();
        }
    }
}
