package app.ads3;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * Forwards full-screen video events. Show reports code 3 and bar click reports code 4 to
 * AdStatistics. Close, complete and skip go only to the loader's callback.
 */
public class FullScreenVideoInteraction implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final FullScreenVideoLoadListener loader;

    public FullScreenVideoInteraction(FullScreenVideoLoadListener l) {
        loader = l;
    }

    @Override
    public void onAdVideoBarClick() {
        FullScreenVideoLoader.logMessage(loader.manager, "FullVideoAd bar click");
        AdStatistics.reportAdType4(FullScreenVideoLoader.getActivity(loader.manager), loader.codeId, loader.tag, 4);
    }

    @Override
    public void onAdClose() {
        FullScreenVideoLoader.logMessage(loader.manager, "FullVideoAd close");
        // The callback is null once release has run, so each forward checks it first.
        if (FullScreenVideoLoader.getCallback(loader.manager) != null) {
            FullScreenVideoLoader.getCallback(loader.manager).onAdClose();
        }
    }

    @Override
    public void onVideoComplete() {
        FullScreenVideoLoader.logMessage(loader.manager, "FullVideoAd complete");
        if (FullScreenVideoLoader.getCallback(loader.manager) != null) {
            FullScreenVideoLoader.getCallback(loader.manager).onVideoComplete();
        }
    }

    @Override
    public void onAdShow() {
        FullScreenVideoLoader.logMessage(loader.manager, "FullVideoAd show");
        AdStatistics.reportAdType4(FullScreenVideoLoader.getActivity(loader.manager), loader.codeId, loader.tag, 3);
    }

    @Override
    public void onSkippedVideo() {
        FullScreenVideoLoader.logMessage(loader.manager, "FullVideoAd skipped");
        if (FullScreenVideoLoader.getCallback(loader.manager) != null) {
            FullScreenVideoLoader.getCallback(loader.manager).onSkippedVideo();
        }
    }
}
