/*
 * Receives video playback events for a banner ad and logs them, using the owning BannerAdManager
 * to format player state. Its one action is in onVideoCached, which is the second half of the
 * preload path. When the manager's preloadVideo flag is set, onVideoCached puts the cached view
 * into the container and renders it, a step that onADLoaded skipped.
 */
package app.ads2;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import app.util.Logger;

class BannerVideoListener implements NativeExpressMediaListener {

    /**
     * The listener reaches into the manager's package-private adView, container and preloadVideo
     * fields, so renaming those fields or making them private breaks this class.
     */
    private final BannerAdManager manager;

    public BannerVideoListener(BannerAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onVideoInit(NativeExpressADView ad) {
        AdData.VideoPlayer player = ad.getBoundData().getProperty(AdData.VideoPlayer.class);
        Logger.debug("YLHExpressBannerV1  onVideoInit: " + manager.formatVideoState(player));
    }

    @Override
    public void onVideoCached(NativeExpressADView ad) {
        Logger.debug("YLHExpressBannerV1  onVideoCached");
        // The render is skipped when no view has been loaded. Any old children are removed first
        // so only one ad view sits in the container.
        if (manager.preloadVideo && manager.adView != null) {
            if (manager.container.getChildCount() > 0) {
                manager.container.removeAllViews();
            }
            manager.container.addView(manager.adView);
            manager.adView.render();
        }
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView ad) {
        Logger.debug("YLHExpressBannerV1  onVideoPageOpen");
    }

    @Override
    public void onVideoPageClose(NativeExpressADView ad) {
        Logger.debug("YLHExpressBannerV1  onVideoPageClose");
    }

    @Override
    public void onVideoStart(NativeExpressADView ad) {
        AdData.VideoPlayer player = ad.getBoundData().getProperty(AdData.VideoPlayer.class);
        Logger.debug("YLHExpressBannerV1  onVideoStart: " + manager.formatVideoState(player));
    }

    @Override
    public void onVideoPause(NativeExpressADView ad) {
        AdData.VideoPlayer player = ad.getBoundData().getProperty(AdData.VideoPlayer.class);
        Logger.debug("YLHExpressBannerV1  onVideoPause: " + manager.formatVideoState(player));
    }

    @Override
    public void onVideoComplete(NativeExpressADView ad) {
        AdData.VideoPlayer player = ad.getBoundData().getProperty(AdData.VideoPlayer.class);
        Logger.debug("YLHExpressBannerV1  onVideoComplete: " + manager.formatVideoState(player));
    }

    @Override
    public void onVideoReady(NativeExpressADView ad, long videoDuration) {
        Logger.debug("YLHExpressBannerV1  onVideoReady");
    }

    @Override
    public void onVideoLoading(NativeExpressADView ad) {
        Logger.debug("YLHExpressBannerV1  onVideoLoading");
    }

    @Override
    public void onVideoError(NativeExpressADView ad, AdError error) {
        Logger.debug("YLHExpressBannerV1  onVideoError");
    }
}
