/*
 * Requests one native express banner ad and hands the loaded list back to a caller-supplied
 * callback. load creates the SDK native loader, stores the callback, then builds a one-ad slot at
 * the given width with height 0. The load listener receives this loader and reads the callback
 * back through getCallback, so load must store the callback before the request goes out.
 */
package app.ads3;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import app.util.Logger;

public class BannerAdLoader {

    // 穿山甲接口
    public TTAdNative adNative;
    public BannerAdCallback callback;

    /**
     * Static accessor the load listener uses to reach whatever callback the latest load call
     * stored.
     */
    public static BannerAdCallback getCallback(BannerAdLoader loader) {
        return loader.callback;
    }

    public void load(Context context, String codeId, String adKey, int width, BannerAdCallback callback) {
        initAdNative(context);
        this.callback = callback;
        Logger.log("TTbanner width: " + width);
        loadAd(context, codeId, adKey, width, 0);
    }

    public final void initAdNative(Context context) {
        // 穿山甲
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        adNative = ttAdManager.createAdNative(context);
        AdCallbacks.requestPermission(context);
    }

    public final void loadAd(Context context, String codeId, String adKey, int width, int height) {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(width, height).build();
        adNative.loadNativeExpressAd(adSlot, new FeedBannerLoadListener(this, codeId));
    }

    public interface BannerAdCallback {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
