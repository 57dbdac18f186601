/*
 * Creates and holds one video ad per network and kind. Each loader receives the placement id
 * before the adKey, plus a WrappedCloseListener around the caller's listener. Because that wrapper
 * calls destroy when an ad closes, closing any video releases every held ad. destroy leaves the
 * fields set, so a later call reaches the same instances again.
 */
package app.ads;

import android.app.Activity;

import app.ads2.GdtRewardVideo;
import app.ads2.InterstitialAdManager;
import app.ads3.AdCallbacks.AdStatsCallback;
import app.ads3.FullScreenVideoLoader;
import app.ads3.RewardVideoManager;

public class VideoAdManager {
    public RewardVideoManager ttRewardAd;
    public FullScreenVideoLoader ttFullScreenAd;
    public GdtRewardVideo ylhRewardAd;
    public InterstitialAdManager ylhFullScreenAd;

    public void loadTtReward(Activity activity, String adKey, String placeId, AdStatsCallback listener) {
        this.ttRewardAd = new RewardVideoManager();
        // placeId and adKey are passed in the reverse of this method's parameter order, as in
        // every loader here.
        this.ttRewardAd.loadRewardVideo(activity, placeId, adKey, wrapListener(listener));
    }

    public void loadTtFullScreen(Activity activity, String adKey, String placeId, AdStatsCallback listener) {
        this.ttFullScreenAd = new FullScreenVideoLoader();
        this.ttFullScreenAd.load(activity, placeId, adKey, wrapListener(listener));
    }

    public void loadYlhReward(Activity activity, String adKey, String placeId, AdStatsCallback listener) {
        this.ylhRewardAd = new GdtRewardVideo();
        this.ylhRewardAd.load(activity, placeId, adKey, wrapListener(listener));
    }

    public void loadYlhFullScreen(Activity activity, String adKey, String placeId, AdStatsCallback listener) {
        this.ylhFullScreenAd = new InterstitialAdManager();
        this.ylhFullScreenAd.loadAd(activity, placeId, adKey, wrapListener(listener));
    }

    public void loadFelinkFullScreen(Activity activity, String adKey, String placeId, AdStatsCallback listener) {
    }

    public void loadFelinkReward(Activity activity, String adKey, String placeId, AdStatsCallback listener) {
    }

    public void loadUnsupported(Activity activity, String adKey, String placeId, AdStatsCallback listener) {
    }

    public void destroy() {
        if (this.ttRewardAd != null) {
            // The TT reward manager only has its callback cleared, while the other three are
            // released.
            this.ttRewardAd.clearCallback();
        }
        if (this.ttFullScreenAd != null) {
            this.ttFullScreenAd.release();
        }
        if (this.ylhRewardAd != null) {
            this.ylhRewardAd.release();
        }
        if (this.ylhFullScreenAd != null) {
            this.ylhFullScreenAd.release();
        }
    }

    /**
     * Each call returns a new wrapper bound to this manager. A null listener is allowed, since the
     * wrapper checks it before delegating.
     */
    public final AdStatsCallback wrapListener(AdStatsCallback listener) {
        return new WrappedCloseListener(this, listener);
    }

    public void pause() {
    }

    public void resume() {
    }
}
