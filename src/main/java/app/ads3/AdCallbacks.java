package app.ads3;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import app.core.AppGlobals;
import app.ads.VideoAdController;
import app.core2.util.AppExit;
import app.util.Logger;
import app.net.ResponseCallback;

public class AdCallbacks {
    /**
     * Any exception from init is only printed, so startup goes on without a working SDK.
     */
    public static void initSdk(Context context) {
        Logger.debug("ChuangShanJia appid: " + "YOUR_APP_ID");
        try {
            TTAdSdk.init(context,
                    new TTAdConfig.Builder().appId("YOUR_APP_ID") //穿山甲媒体id
                            .useTextureView(false) //使用TextureView控件播放视频
                            .appName(AppExit.getAppName(context)) //应用名称
                            .titleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK)//落地页主题
                            .allowShowNotify(true) //是否允许sdk展示通知栏提示
                            .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                            .debug(!AppGlobals.isDebug())
                            .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI, TTAdConstant.NETWORK_STATE_3G) //允许直接下载的网络状态集合
                            .supportMultiProcess(false)//是否支持多进程，true支持
                            .build()

            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void requestPermission(Context context) {
        TTAdSdk.getAdManager().requestPermissionIfNecessary(context);
    }

    /**
     * Loads a video ad for the ad key; the callback is given the activity when that ad closes.
     */
    public static void showVideoAd(Activity activity, String adKey, ResponseCallback callback) {
        new VideoAdController().loadVideoAd(activity, adKey, new VideoAdCloseListener(callback, activity));

    }

    public static void loadSplashAd(Activity activity, String codeId, String adKey, ResponseCallback callback) {
        // An empty or null code id answers null at once and never touches the SDK.
        if (TextUtils.isEmpty(codeId)) {
            if (callback != null) {
                callback.onResponse(null);
            }
            return;
        }
        TTAdNative adNativeLoader = TTAdSdk.getAdManager().createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)  //广告大小
                .build();
        // 3000 ms timeout; if it passes, SplashLoadListener.onTimeout answers null.
        adNativeLoader.loadSplashAd(adSlot, new SplashLoadListener(callback, codeId), 3000); //广告加载接口
    }

    /**
     * Adds nothing to AdStatsCallback; it exists so a video callback can be typed as a reward
     * callback.
     */
    public interface RewardVideoCallback extends AdStatsCallback {
    }

    public interface AdStatsCallback {
        void onAdClose();

        void onSkippedVideo();

        void onVideoComplete();
    }
}
