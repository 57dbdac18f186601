/*
 * Loads and shows one rewarded video at a time through TTAdSdk. loadRewardVideo must run first,
 * because it stores the activity and stats callback and creates adNative. loadAd then uses
 * adNative to request the ad asynchronously. The static helpers give code holding a manager
 * reference access to its stored ad, callback, download flag and show method.
 */
package app.ads3;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import app.common.AppPrefs;

public class RewardVideoManager {
    /**
     * When true, loadAd requests a 500 by 500 express view and identifies the user by account code
     * rather than phone number.
     */
    public boolean expressMode = false;
    public TTAdNative adNative;
    public Activity activity;
    /**
     * Holds the stored ad until showRewardVideo consumes it; null means no ad is ready to show.
     */
    public TTRewardVideoAd rewardVideoAd;
    public TTRewardVideoAd.RewardAdInteractionListener rewardListener;
    public TTAppDownloadListener downloadListener;
    public boolean downloading = false;
    public AdCallbacks.AdStatsCallback callback;

    // Static accessors used by the ad listeners.
    public static String formatRewardType(RewardVideoManager manager, int type) {
        return manager.formatRewardType(type);
    }

    public static AdCallbacks.AdStatsCallback getCallback(RewardVideoManager manager) {
        return manager.callback;
    }

    public static boolean isDownloading(RewardVideoManager manager) {
        return manager.downloading;
    }

    public static void showRewardVideo(RewardVideoManager manager) {
        manager.showRewardVideo();
    }

    public static TTRewardVideoAd getRewardVideoAd(RewardVideoManager manager) {
        return manager.rewardVideoAd;
    }

    /**
     * Returns the ad it stored, so a caller can assign it and use it in one expression.
     */
    public static TTRewardVideoAd setRewardVideoAd(RewardVideoManager manager, TTRewardVideoAd ad) {
        manager.rewardVideoAd = ad;
        return ad;
    }

    public static boolean setDownloading(RewardVideoManager manager, boolean downloading) {
        manager.downloading = downloading;
        return downloading;
    }

    public void loadRewardVideo(Activity activity, String codeId, String adKey, AdCallbacks.AdStatsCallback callback) {
        this.activity = activity;
        this.callback = callback;

        TTAdManager adManager = TTAdSdk.getAdManager();
        AdCallbacks.requestPermission(activity);
        // adNative is built from the application context, not the activity. loadAd dereferences
        // adNative, so calling loadAd before this method throws a NullPointerException.
        adNative = adManager.createAdNative(activity.getApplicationContext());
        loadAd(this.activity, codeId, adKey, 1);
    }

    public final void loadAd(Context context, String codeId, String adKey, int orientation) {
        // Both slot shapes request a reward amount of 1 named 金币.
        int rewardAmount = 1;

        AdSlot adSlot;
        if (expressMode) {
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setRewardName("金币")
                    .setRewardAmount(rewardAmount)
                    .setExpressViewAcceptedSize(500, 500)
                    .setUserID(AppPrefs.getAccountCode(context))
                    .setMediaExtra("media_extra")
                    .setOrientation(orientation)
                    .build();
        } else {
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setRewardName("金币")
                    .setRewardAmount(rewardAmount)
                    .setUserID(AppPrefs.getPhoneNum(context))
                    .setMediaExtra("media_extra")
                    .setOrientation(orientation)
                    .build();
        }

        // Loading is asynchronous. The result or error arrives on the new RewardVideoLoadListener.
        adNative.loadRewardVideoAd(adSlot, new RewardVideoLoadListener(this, codeId, context, adKey));
    }

    public final void showRewardVideo() {
        if (rewardVideoAd != null) {
            rewardVideoAd.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            // Clearing the reference makes each stored ad show at most once. Later calls do
            // nothing until a new ad is stored through setRewardVideoAd or the field.
            rewardVideoAd = null;
        }
    }

    /** 类型: 0-普通激励视频,1-Playable激励视频,2-纯Playable。*/
    public final String formatRewardType(int type) {
        String typeName;
        // For example, type 1 yields "Playable激励视频，type=1", while type 7 falls through to the
        // default and yields "未知类型+type=7".
        switch (type) {
            case 0:
                typeName = "普通激励视频，type=" + type;
                break;
            case 1:
                typeName = "Playable激励视频，type=" + type;
                break;
            case 2:
                typeName = "纯Playable，type=" + type;
                break;
            default:
                typeName = "未知类型+type=" + type;
                break;
        }
        return typeName;
    }
    public void clearCallback() {
        // After this, getCallback returns null until loadRewardVideo stores a new callback.
        if (this.callback != null) {
            this.callback = null;
        }
    }
}
