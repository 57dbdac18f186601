/*
 * Loads and shows an interstitial-style express ad for an Activity. load saves the activity, code
 * id and ad key, creates the SDK native loader and requests a single ad. ExpressLoadListener then
 * stores the ad, binds listeners through bindInteraction, stamps loadTime and renders it.
 * ExpressInteractionListener shows the ad on render success. The listener classes share this
 * object's public fields through the static accessors.
 */
package app.ads3;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class ExpressAdLoader {

    public TTAdNative adNative;
    public TTNativeExpressAd expressAd;
    public Activity activity;
    public String codeId, adKey;
    /**
     * Set to true by ExpressDownloadListener on the first progress callback, so its status message
     * is logged once; nothing here resets it.
     */
    public boolean downloading = false;
    /**
     * Millisecond time stamped just before render; the interaction listener subtracts it to log
     * render duration. It is 0 before any load.
     */
    public long loadTime = 0;

    // Accessors used by the listener classes
    public static TTNativeExpressAd getExpressAd(ExpressAdLoader loader) {
        return loader.expressAd;
    }

    public static void bindExpressAd(ExpressAdLoader loader, TTNativeExpressAd ad) {
        loader.bindInteraction(ad);
    }

    public static Activity getActivity(ExpressAdLoader loader) {
        return loader.activity;
    }

    public static boolean isDownloading(ExpressAdLoader loader) {
        return loader.downloading;
    }

    public static TTNativeExpressAd setExpressAd(ExpressAdLoader loader, TTNativeExpressAd ad) {
        loader.expressAd = ad;
        return ad;
    }

    public static long getLoadTime(ExpressAdLoader loader) {
        return loader.loadTime;
    }

    public static long setLoadTime(ExpressAdLoader loader, long time) {
        loader.loadTime = time;
        return time;
    }

    public static boolean setDownloading(ExpressAdLoader loader, boolean value) {
        loader.downloading = value;
        return value;
    }

    public void load(Activity activity, String codeId, String adKey) {
        this.activity = activity;
        this.codeId = codeId;
        this.adKey = adKey;
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        adNative = ttAdManager.createAdNative(activity);
        AdCallbacks.requestPermission(activity);
        // The accepted size is fixed at width 300 and height 0; only codeId and adKey change from
        // call to call.
        loadAd(codeId, 300, 0);
    }

    public final void loadAd(String codeId, int width, int height) {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(width, height).build();
        // Uses the interaction (interstitial) load call; the listener gets this loader so it can
        // store the result here.
        adNative.loadInteractionExpressAd(adSlot, new ExpressLoadListener(this));
    }

    public final void bindInteraction(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new ExpressInteractionListener(this));
        // Non-download ads stop after the interaction listener is set.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new ExpressDownloadListener(this));
    }

    /**
     * Only the ad is destroyed; the activity, code id and ad key stay in place.
     */
    public void release() {
        if (expressAd != null) {
            expressAd.destroy();
        }
    }
}
