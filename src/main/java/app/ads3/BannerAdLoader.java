package app.ads3;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import app.util.Logger;

/**
 * Loads feed banner express ads at a given width and hands the list to BannerAdCallback.
 */
public class BannerAdLoader {

    // 穿山甲接口
    public TTAdNative adNative;
    public BannerAdCallback callback;

    public static BannerAdCallback getCallback(BannerAdLoader loader) {
        return loader.callback;
    }

    public void load(Context c, String id, String adKey, int w, BannerAdCallback cb) {
        // adNative must exist before loadAd, which uses it.
        initAdNative(c);
        callback = cb;
        Logger.log("TTbanner width: " + w);
        // The caller's width is passed together with a height of 0.
        loadAd(c, id, adKey, w, 0);
    }

    public final void initAdNative(Context c) {
        // 穿山甲
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        adNative = ttAdManager.createAdNative(c);
        AdCallbacks.requestPermission(c);
    }

    public final void loadAd(Context c, String id, String adKey, int w, int h) {
        AdSlot build = new AdSlot.Builder().setCodeId(id).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(w, h).build();
        adNative.loadNativeExpressAd(build, new FeedBannerLoadListener(this, id));
    }

    /**
     * Receives only non-empty ad lists.
     */
    public interface BannerAdCallback {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
