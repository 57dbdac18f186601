/*
 * Loads a rewarded video and shows it as soon as the SDK reports it loaded. load stores the ids,
 * context and listener, creates a new RewardVideoAD and starts loading; the SDK then calls back
 * here. onADLoad logs the expiry and calls showAD. Exposure and click send event reports, and
 * close and video completion are passed to the listener. release only drops the listener and
 * leaves the ad itself in place.
 */
package app.ads2;

import android.app.Activity;
import android.os.SystemClock;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import app.common.AppUtils;
import app.util.Logger;
import app.report.ReportLogger;
import app.ads3.AdCallbacks;

import java.util.Date;
import java.util.Locale;

/**
 * Description: 激励视频广告
 *
 * Loads a rewarded video and shows it as soon as it loads. Only close and video completion
 * reach the listener; reward and cache events are just logged.
 */
public class GdtRewardVideo implements RewardVideoADListener {

    public String adKey;
    public String posId;

    public RewardVideoAD ad;
    public Activity context;
    public AdCallbacks.AdStatsCallback listener;

    public void load(Activity context, String posId, String adKey, AdCallbacks.AdStatsCallback listener) {
        this.context = context;
        this.posId = posId;
        this.adKey = adKey;
        this.listener = listener;

        // Each call replaces the ad in the field; callbacks read posId and adKey from the fields,
        // so their reports carry the values of the latest load.
        ad = new RewardVideoAD(context, posId, this, true);
        ad.loadAD();
    }

    public void release() {
        if (listener != null) {
            listener = null;
        }
    }

    @Override
    public void onADClick() {
        Logger.log("GdtRewardVideo onADClick "
                + "clickUrl: " + (String) ad.getExts().get("clickUrl"));
        AdEventReporter.reportAdType5Event(context, posId, adKey, 4);
    }

    @Override
    public void onADClose() {
        Logger.log("GdtRewardVideo onADClose");
        if (listener != null) {
            listener.onAdClose();
        }
    }

    @Override
    public void onADExpose() {
        Logger.log("GdtRewardVideo onADExpose");
    }

    @Override
    public void onADLoad() {
        //广告过期时间
        long expireTime = (System.currentTimeMillis() + ad.getExpireTimestamp()
                - SystemClock.elapsedRealtime());
        Date date = new Date(expireTime);
        String expireMessage = "load ad success ! expireTime = " + date;

        Logger.log("GdtRewardVideo onADLoad eCPMLevel = "
                + ad.getECPMLevel() + "\n" + expireMessage);

        // The ad is shown immediately, so the caller never decides when the loaded video appears.
        ad.showAD();
    }

    @Override
    public void onADShow() {
        Logger.log("GdtRewardVideo onADShow");
        AdEventReporter.reportAdType5Event(context, posId, adKey, 3);
    }

    @Override
    public void onError(AdError adError) {
        String message = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg());
        // onError neither notifies the listener nor retries; the failure only reaches the log, the
        // toast and the error report.
        Logger.log("GdtRewardVideo onError, adError=" + message);
        AppUtils.showToastUnlessDebug("优量汇激励视频广告加载失败 " + message);

        ReportLogger.reportYlhError("激励视频广告加载失败" + adError.getErrorMsg() + ",code=" + adError.getErrorCode() + ",id=" + posId);
    }

    @Override
    public void onReward() {
        // The reward is not forwarded; a caller that grants rewards only learns of onVideoComplete
        // and onAdClose.
        Logger.log("GdtRewardVideo onReward");
    }

    @Override
    public void onVideoCached() {
        Logger.log("GdtRewardVideo onVideoCached");
    }

    @Override
    public void onVideoComplete() {
        Logger.log("GdtRewardVideo onVideoComplete");
        if (listener != null) {
            listener.onVideoComplete();
        }
    }
}
