/*
 * Loads a full-screen video ad for an Activity and shows it as soon as it loads. load keeps the
 * activity and callback, creates the SDK native loader from the application context, and requests
 * orientation 1. FullScreenVideoLoadListener stores the ad back here and calls showAd. The
 * listener classes reach the public fields through the static accessors, and release only drops
 * the callback.
 */
package app.ads3;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import app.util.Logger;

public class FullScreenVideoLoader {

    public TTAdNative adNative;
    public TTFullScreenVideoAd fullScreenAd;
    public Activity activity;
    public AdCallbacks.AdStatsCallback callback;
    /**
     * expressSize starts false, so loadAd builds the slot without an accepted size unless the
     * field is set before a load.
     */
    public boolean downloading = false, expressSize = false;

    // Accessors used by the listener classes
    public static void logMessage(FullScreenVideoLoader loader, String message) {
        loader.log(message);
    }

    public static Activity getActivity(FullScreenVideoLoader loader) {
        return loader.activity;
    }

    public static AdCallbacks.AdStatsCallback getCallback(FullScreenVideoLoader loader) {
        return loader.callback;
    }

    public static boolean isDownloading(FullScreenVideoLoader loader) {
        return loader.downloading;
    }

    public static void showAd(FullScreenVideoLoader loader) {
        loader.showCachedAd();
    }

    public static String describeType(FullScreenVideoLoader loader, int type) {
        return loader.typeDescription(type);
    }

    public static TTFullScreenVideoAd getFullScreenAd(FullScreenVideoLoader loader) {
        return loader.fullScreenAd;
    }

    public static TTFullScreenVideoAd setFullScreenAd(FullScreenVideoLoader loader, TTFullScreenVideoAd ad) {
        loader.fullScreenAd = ad;
        return ad;
    }

    public static boolean setDownloading(FullScreenVideoLoader loader, boolean value) {
        loader.downloading = value;
        return value;
    }

    public void load(Activity activity, String codeId, String adKey, AdCallbacks.AdStatsCallback callback) {
        this.activity = activity;
        this.callback = callback;
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        AdCallbacks.requestPermission(activity);
        // The native loader uses the application context; the activity itself is kept only for
        // showing the ad.
        adNative = ttAdManager.createAdNative(activity.getApplicationContext());
        // Orientation is fixed at 1 for every load.
        loadAd(codeId, adKey, 1);
    }

    public final void loadAd(String codeId, String adKey, int orientation) {
        AdSlot adSlot;
        // With expressSize set, a 500 by 500 accepted size is added; the two slots are otherwise
        // the same.
        if (expressSize) {
            adSlot = new AdSlot.Builder().setCodeId(codeId).setExpressViewAcceptedSize(500, 500).setSupportDeepLink(true).setOrientation(orientation).build();
        } else {
            adSlot = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setOrientation(orientation).build();
        }
        adNative.loadFullScreenVideoAd(adSlot, new FullScreenVideoLoadListener(this, codeId, adKey));
    }

    public final void log(String message) {
        Logger.log(message);
    }

    /**
     * Maps 0, 1 and 2 to their labels; any other value, such as 5, gets the unknown label with the
     * number appended.
     */
    public final String typeDescription(int type) {
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    return "未知类型+type=" + type;
                }
                return "纯Playable，type=" + type;
            }
            return "Playable全屏视频，type=" + type;
        }
        return "普通全屏视频，type=" + type;
    }

    public final void showCachedAd() {
        if (fullScreenAd != null) {
            // The ad is shown with the GAME_GIFT_BONUS scene and a null extra. The reference is
            // cleared afterwards, so calling showCachedAd again without a new load only logs the
            // load-first message.
            fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            fullScreenAd = null;
        } else {
            log("请先加载广告");
        }
    }

    /**
     * Only the callback is cleared. The interaction listener null-checks it, so events after
     * release are logged and dropped.
     */
    public void release() {
        if (callback != null) {
            callback = null;
        }
    }
}
