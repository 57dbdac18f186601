/*
 * Holds the state of one express banner ad and wires up its SDK callbacks. show stores the
 * context, container, listener and ad. It then calls setupAd, which attaches the interaction
 * listener, the dislike handling and, only for download-type ads, a download listener, and finally
 * calls render. The listener classes read the container and the downloading flag back through the
 * static accessors. destroy empties the container, destroys the ad and drops the listener.
 */
package app.ads3;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import app.ads.AdManager;

public class BannerAdHolder {
    public long loadTime = 0L;
    public FrameLayout container;
    public Context context;
    public TTNativeExpressAd ad;
    public AdManager.AdLoadListener listener;
    public boolean downloading = false;

    /**
     * The fields are assigned before setupAd runs because the dislike setup casts context to
     * Activity and the callbacks read container.
     */
    public void show(Context context, String codeId, String adKey, FrameLayout container, TTNativeExpressAd ad,
                     AdManager.AdLoadListener listener) {
        this.context = context;
        this.container = container;
        this.listener = listener;
        this.ad = ad;
        setupAd(context, codeId, adKey, ad);
        ad.render();
    }

    public final void setupAd(Context context, String codeId, String adKey, TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new BannerAdListener(this, context, codeId, adKey));
        // Always passes false, so the SDK's own dislike callback is used and the custom-dialog
        // branch is never taken from here.
        setupDislike(ad, false);
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new BannerAdDownloadListener(this));
    }

    /**
     * When custom is true, the ad's filter words feed a FilterWordDislikeDialog, and a null or
     * empty list leaves the ad with no dislike handler. Otherwise context must be an Activity or
     * the cast throws ClassCastException.
     */
    public final void setupDislike(TTNativeExpressAd ad, boolean custom) {
        if (custom) {
            List<FilterWord> words = ad.getFilterWords();
            if (words == null || words.isEmpty()) {
                return;
            }
            final FilterWordDislikeDialog dialog = new FilterWordDislikeDialog(context, words);
            dialog.setListener(new BannerAdFilterListener(this));
            ad.setDislikeDialog(dialog);
            return;
        }
        ad.setDislikeCallback(((Activity) context), new BannerAdDislikeCallback(this));
    }

    public void destroy() {
        if (container != null) {
            container.removeAllViews();
            container.removeAllViewsInLayout();
        }
        if (ad != null) {
            ad.destroy();
        }
        if (listener != null) {
            listener = null;
        }
    }

    public static long getLoadTime(BannerAdHolder holder) {
        return holder.loadTime;
    }

    public static FrameLayout getContainer(BannerAdHolder holder) {
        return holder.container;
    }

    public static boolean isDownloading(BannerAdHolder holder) {
        return holder.downloading;
    }

    public static boolean setDownloading(BannerAdHolder holder, boolean value) {
        return holder.downloading = value;
    }
}
