/*
 * Handles reward video ad events for one load listener. Show and bar click go to
 * AdStatistics.reportAdType5 with that listener's context, code id and ad key. Close, complete and
 * skip are forwarded to the RewardVideoManager callback when one is set. Video errors are reported
 * with the code id.
 */
package app.ads3;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import app.util.Logger;
import app.report.ReportLogger;

public class RewardVideoInteraction implements TTRewardVideoAd.RewardAdInteractionListener {
    public final RewardVideoLoadListener loadListener;

    public RewardVideoInteraction(RewardVideoLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdShow() {
        Logger.log("rewardVideoAd show");
        // Statistic code 3 for show and 4 for bar click, the same pairing the full-screen and
        // interstitial listeners use.
        AdStatistics.reportAdType5(loadListener.context, loadListener.codeId, loadListener.adKey, 3);
    }

    @Override
    public void onAdVideoBarClick() {
        Logger.log("rewardVideoAd bar click");
        AdStatistics.reportAdType5(loadListener.context, loadListener.codeId, loadListener.adKey, 4);
    }

    @Override
    public void onAdClose() {
        Logger.log("rewardVideoAd close");
        // When the manager has no callback, the event is only logged.
        if (RewardVideoManager.getCallback(loadListener.manager) != null) {
            RewardVideoManager.getCallback(loadListener.manager).onAdClose();
        }
    }

    @Override
    public void onVideoComplete() {
        Logger.log("rewardVideoAd complete");
        if (RewardVideoManager.getCallback(loadListener.manager) != null) {
            RewardVideoManager.getCallback(loadListener.manager).onVideoComplete();
        }
    }

    @Override
    public void onVideoError() {
        Logger.log("rewardVideoAd error");
        ReportLogger.reportTtadError("激励视频广告失败 onVideoError,id=" + loadListener.codeId);
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
        // The verification result, amount and name are only logged; no callback method receives
        // them.
        Logger.log("verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName);
    }

    @Override
    public void onSkippedVideo() {
        Logger.log("rewardVideoAd has onSkippedVideo");
        if (RewardVideoManager.getCallback(loadListener.manager) != null) {
            RewardVideoManager.getCallback(loadListener.manager).onSkippedVideo();
        }
    }
}
