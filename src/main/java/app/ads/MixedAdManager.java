/*
 * Keeps the most recently loaded interstitial for each network and releases both in destroy. Each
 * load method creates a new loader and overwrites its field, so only the latest instance is
 * released. destroy nulls each field, so a repeated call does nothing.
 */
package app.ads;

import android.app.Activity;

import app.ads2.GdtInterstitial;
import app.ads3.ExpressAdLoader;

/**
 * Interstitial holder. GdtInterstitial.load takes adKey before placeId, unlike
 * ExpressAdLoader.load.
 */
public class MixedAdManager {
    public ExpressAdLoader ttInterstitialAd;
    public GdtInterstitial ylhInterstitialAd;

    public void loadTtInterstitial(Activity activity, String adKey, String placeId) {
        this.ttInterstitialAd = new ExpressAdLoader();
        // ExpressAdLoader takes placeId before adKey, so the arguments are reordered here.
        this.ttInterstitialAd.load(activity, placeId, adKey);
    }

    public void loadYlhInterstitial(Activity activity, String adKey, String placeId) {
        this.ylhInterstitialAd = new GdtInterstitial();
        this.ylhInterstitialAd.load(activity, adKey, placeId);
    }

    public void destroy() {
        if (this.ttInterstitialAd != null) {
            this.ttInterstitialAd.release();
            this.ttInterstitialAd = null;
        }
        if (this.ylhInterstitialAd != null) {
            // GdtInterstitial is released through destroy, and ExpressAdLoader through release.
            this.ylhInterstitialAd.destroy();
            this.ylhInterstitialAd = null;
        }
    }

    /**
     * loadFelinkInterstitial, pause and resume have empty bodies.
     */
    public void loadFelinkInterstitial(Activity activity, String adKey, String placeId) {
    }

    public void pause() {
    }

    public void resume() {
    }
}
