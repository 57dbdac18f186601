/*
 * Receives the result of one reward video load. On success it stores the ad on the manager,
 * attaches a fresh RewardVideoInteraction and RewardVideoDownloadListener, each built from this
 * listener, and shows the ad at once. On error it only logs, toasts and reports with codeId,
 * leaving the manager's stored ad and listeners as they were. context and adKey are not read in
 * this class.
 */
package app.ads3;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import app.common.AppUtils;
import app.util.Logger;
import app.report.ReportLogger;

/**
 * A new listener is created for each load request. It carries codeId so error reports name the ad
 * slot, and adKey for later reporting.
 */
public class RewardVideoLoadListener implements TTAdNative.RewardVideoAdListener {
    /**
     * Shared with the interaction and download listeners built below, which reach the manager
     * through this field.
     */
    public final RewardVideoManager manager;
    public final String codeId;
    public final Context context;
    public final String adKey;

    public RewardVideoLoadListener(RewardVideoManager manager, String codeId, Context context, String adKey) {
        this.manager = manager;
        this.codeId = codeId;
        this.context = context;
        this.adKey = adKey;
    }

    @Override
    public void onError(int code, String message) {
        Logger.log("onError: " + code + ", " + message);
        Logger.log(message);
        AppUtils.showToastUnlessDebug("穿山甲激励视频广告加载失败 " + message);
        ReportLogger.reportTtadError("激励视频广告加载失败 " + message + ",code=" + code + ",id=" + codeId);
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        Logger.log("onRewardVideoAdLoad");
        // The ad type is turned into text by the manager before it is logged.
        Logger.log("rewardVideoAd loaded 广告类型：" + RewardVideoManager.formatRewardType(manager, ad.getRewardVideoAdType()));
        // The ad must be stored before the listeners are attached through getRewardVideoAd.
        // showRewardVideo then clears the stored reference, so it has to run last.
        RewardVideoManager.setRewardVideoAd(manager, ad);
        // Both listener fields on the manager are replaced on every successful load, so they
        // always belong to the most recent ad.
        manager.rewardListener = new RewardVideoInteraction(this);
        RewardVideoManager.getRewardVideoAd(manager).setRewardAdInteractionListener(manager.rewardListener);
        manager.downloadListener = new RewardVideoDownloadListener(this);
        RewardVideoManager.getRewardVideoAd(manager).setDownloadListener(manager.downloadListener);
        // The ad is shown as soon as it loads, without waiting for onRewardVideoCached.
        RewardVideoManager.showRewardVideo(manager);
    }

    /**
     * Only logs; nothing here waits on caching, because the ad has already been shown on load.
     */
    @Override
    public void onRewardVideoCached() {
        Logger.log("onRewardVideoCached");
        Logger.log("rewardVideoAd video cached");
    }
}
