/*
 * Runnable that builds a banner request sized to the holder's container and starts the load
 * through the holder's TTAdNative. BannerLoadListener then handles the result and the callback.
 */
package app.ads3;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;

import app.util.Logger;
import app.core2.util.ScreenUtils;
import app.net.ResponseCallback;

public class BannerLoadTask implements Runnable {
    public final ExpressAdHolder holder;
    public final String codeId;
    public final Activity activity;
    public final ResponseCallback callback;

    public BannerLoadTask(ExpressAdHolder holder, String codeId, Activity activity,
                          ResponseCallback callback) {
        this.holder = holder;
        this.codeId = codeId;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Reads the container's measured width and height, so it has to run after layout; before
        // layout both values are 0 and the requested size would be 0 by 0.
        Logger.debug("TTBanner Width: " + ExpressAdHolder.getContainer(holder).getWidth() + ",Height: " + ExpressAdHolder.getContainer(holder).getHeight());
        // The express view size is given in dp, so the container's pixel size is converted with
        // ScreenUtils.px2dp.
        final AdSlot bannerAdSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量
                .setExpressViewAcceptedSize(ScreenUtils.px2dp(activity, ExpressAdHolder.getContainer(holder).getWidth()), ScreenUtils.px2dp(activity, ExpressAdHolder.getContainer(holder).getHeight())) //期望模板广告view的size
                .build();
        ExpressAdHolder.getAdNative(holder).loadBannerExpressAd(bannerAdSlot, new BannerLoadListener(this));
    }
}
