/*
 * Receives the four interaction events of a splash ad. Show and click only log and report a
 * statistic. Skip and countdown end both hand control to the activity's next step. Skip marks the
 * splash finished before advancing, and time-over advances only while that flag is still false, so
 * a skip followed by time-over advances once.
 */
package app.ui.callbacks;

import android.view.View;

import cn.ixsatro.kaixinzhaohuan.ui.activity.SplashAdActivity;

import com.bytedance.sdk.openadsdk.TTSplashAd;

import app.ads3.AdStatistics;

import app.util.Logger;

/**
 * Relays splash-ad events to the activity: logs, statistics reports and moving past the splash
 * screen.
 */
public class SplashAdListener implements TTSplashAd.AdInteractionListener {

    /**
     * The activity every callback reports to; its adId and adKey identify the ad in each
     * statistics report.
     */
    public final SplashAdActivity activity;

    public SplashAdListener(SplashAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked(View view, int type) {
        Logger.log("onAdClicked");
        SplashAdActivity.logMessageOf(activity, "开屏广告点击");
        // A click reports event code 4; a show reports code 3, against the same host activity, id
        // and key.
        AdStatistics.reportAdType1(SplashAdActivity.getHostActivity(activity), activity.adId, activity.adKey, 4);
    }

    @Override
    public void onAdShow(View view, int type) {
        Logger.log("onAdShow");
        SplashAdActivity.logMessageOf(activity, "开屏广告展示");
        AdStatistics.reportAdType1(SplashAdActivity.getHostActivity(activity), activity.adId, activity.adKey, 3);
    }

    @Override
    public void onAdSkip() {
        Logger.log("onAdSkip");
        SplashAdActivity.logMessageOf(activity, "开屏广告跳过");
        // The flag is set before advancing so that a later onAdTimeOver sees it and does not start
        // the next step a second time.
        SplashAdActivity.setSplashFinished(activity, true);
        SplashAdActivity.startNextStepFor(activity);
    }

    @Override
    public void onAdTimeOver() {
        Logger.log("onAdTimeOver");
        SplashAdActivity.logMessageOf(activity, "开屏广告倒计时结束");
        // The countdown can end after a skip has already advanced, so the flag guards against a
        // second advance.
        if (!SplashAdActivity.isSplashFinished(activity)) {
            SplashAdActivity.startNextStepFor(activity);
        }
    }
}
