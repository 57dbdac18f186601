package app.ads;

import android.app.Activity;

import app.ads2.GdtInterstitial;
import app.ads3.ExpressAdLoader;

/**
 * Interstitial holder. GdtInterstitial.load takes adKey before placeId, unlike
 * ExpressAdLoader.load.
 */
public class MixedAdManager {
    public ExpressAdLoader interstitialAd;
    public GdtInterstitial nativeExpressAd;

    public void loadInterstitial(Activity activity, String adKey, String placeId) {
        this.interstitialAd = new ExpressAdLoader();
        this.interstitialAd.load(activity, placeId, adKey);
    }

    public void loadNativeExpress(Activity activity, String adKey, String placeId) {
        this.nativeExpressAd = new GdtInterstitial();
        this.nativeExpressAd.load(activity, adKey, placeId);
    }

    /**
     * Each slot is destroyed and then nulled, so repeated calls do nothing further.
     */
    public void destroy() {
        if (this.interstitialAd != null) {
            this.interstitialAd.release();
            this.interstitialAd = null;
        }
        if (this.nativeExpressAd != null) {
            this.nativeExpressAd.destroy();
            this.nativeExpressAd = null;
        }
    }

    /**
     * loadSplash, pause and resume have empty bodies.
     */
    public void loadSplash(Activity activity, String adKey, String placeId) {
    }

    public void pause() {
    }

    public void resume() {
    }
}
