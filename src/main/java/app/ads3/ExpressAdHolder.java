/*
 * Loads a banner express ad into a FrameLayout and wires up its SDK listeners. Per-ad state lives
 * in public fields, which the listener classes read and write through the static accessors. load
 * clears the container, records the code id and ad key, and posts a BannerLoadTask to the
 * container so the request runs later on the UI thread. Once an ad arrives, bindExpressAd attaches
 * interaction and dislike handling, plus a download listener for download-type ads only. release
 * empties the container and destroys the ad.
 */
package app.ads3;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import app.net.ResponseCallback;

public class ExpressAdHolder {

    public FrameLayout container;
    public TTNativeExpressAd expressAd;
    /**
     * Download-progress flag that the listener classes flip through setDownloading; it starts
     * false.
     */
    public boolean downloading = false;
    public String codeId, adKey;
    /**
     * Timestamp the listener classes set through setLoadTime; it is 0 until one of them sets it.
     */
    public long loadTime = 0;
    public TTAdNative adNative;

    // Accessors used by the listener classes
    public static FrameLayout getContainer(ExpressAdHolder holder) {
        return holder.container;
    }

    public static TTNativeExpressAd getExpressAd(ExpressAdHolder holder) {
        return holder.expressAd;
    }

    public static long getLoadTime(ExpressAdHolder holder) {
        return holder.loadTime;
    }

    public static TTAdNative getAdNative(ExpressAdHolder holder) {
        return holder.adNative;
    }

    public static boolean isDownloading(ExpressAdHolder holder) {
        return holder.downloading;
    }

    /**
     * Each setter returns the value it stores, so a caller can use the assignment inline.
     */
    public static TTNativeExpressAd setExpressAd(ExpressAdHolder holder, TTNativeExpressAd ad) {
        holder.expressAd = ad;
        return ad;
    }

    public static void bindAd(ExpressAdHolder holder, Activity activity, TTNativeExpressAd ad) {
        holder.bindExpressAd(activity, ad);
    }

    public static long setLoadTime(ExpressAdHolder holder, long time) {
        holder.loadTime = time;
        return time;
    }

    public static boolean setDownloading(ExpressAdHolder holder, boolean value) {
        holder.downloading = value;
        return value;
    }

    public void load(Activity activity, String codeId, String adKey, FrameLayout container, ResponseCallback callback) {
        this.container = container;
        this.codeId = codeId;
        this.adKey = adKey;
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        adNative = ttAdManager.createAdNative(activity);
        AdCallbacks.requestPermission(activity);
        // Old ad views are removed before the new request, so a reload does not stack views in the
        // container.
        container.removeAllViews();
        container.post(new BannerLoadTask(this, codeId, activity, callback));
    }

    public final void bindExpressAd(Activity activity, TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new BannerInteractionListener(this, activity));
        setupDislike(activity, ad, false);
        // Only download-interaction ads get a download listener; every other type returns after
        // the dislike setup.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new NativeBannerDownloadListener(this));
    }

    /**
     * With custom true, a filter-word dialog replaces the SDK dislike UI, but only when the ad
     * supplies at least one filter word; a null or empty list leaves no dislike handling at all.
     * With false, the SDK's own dislike callback is used, which is what bindExpressAd asks for.
     */
    public final void setupDislike(Activity activity, TTNativeExpressAd ad, boolean custom) {
        if (custom) {
            List<FilterWord> words = ad.getFilterWords();
            if (words != null && !words.isEmpty()) {
                FilterWordDislikeDialog dislikeDialog = new FilterWordDislikeDialog(activity, words);
                dislikeDialog.setListener(new NativeBannerFilterListener(this));
                ad.setDislikeDialog(dislikeDialog);
                return;
            }
            return;
        }
        ad.setDislikeCallback(activity, new NativeBannerDislikeCallback(this));
    }

    public void release() {
        if (container != null) {
            container.removeAllViews();
            container.removeAllViewsInLayout();
        }
        if (expressAd != null) {
            expressAd.destroy();
        }
    }
}
