/*
 * Loads an interstitial ad and shows it the moment the SDK delivers it. load builds a fresh ad
 * through createAd, which closes and destroys any earlier one. configureVideo then sets video
 * options on that ad before loadAD starts the request. On receipt, video ads also get this object
 * as media listener, and every received ad is shown; media callbacks are only logged. Exposure and
 * click send event reports with the same codes the banner uses, and failures go to a toast and an
 * error report.
 */
package app.ads2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.nativ.express2.VideoOption2;
import com.qq.e.comm.util.AdError;

import app.common.AppUtils;
import app.util.Logger;
import app.report.ReportLogger;

import java.util.Locale;

/**
 * Description: 插屏广告
 *
 * Loads an interstitial and shows it from onADReceive. It takes no caller listener, so
 * outcomes only go to logs and event reports.
 */
public class GdtInterstitial implements UnifiedInterstitialADListener, UnifiedInterstitialMediaListener {

    public String adKey;
    public String posId;

    public UnifiedInterstitialAD ad;
    public Activity activity;

    public void load(Activity activity, String adKey, String posId) {
        this.activity = activity;
        this.posId = posId;
        this.adKey = adKey;

        // 创建UnifiedInterstitialAD实例
        UnifiedInterstitialAD iad = createAd(activity, posId);
        // createAd has already stored the instance in the field; configureVideo reads the field,
        // so it must run after createAd and before loadAD.
        this.ad = iad;

        configureVideo();

        iad.loadAD();
    }

    public final void configureVideo() {
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.build();

        // Autoplay starts muted and follows the SDK's Wi-Fi policy, while the detail page plays
        // with sound.
        VideoOption videoOption = builder.setAutoPlayMuted(true)
                .setAutoPlayPolicy(VideoOption2.AutoPlayPolicy.WIFI.getPolicy())
                .setDetailPageMuted(false)
                .build();
        ad.setVideoOption(videoOption);

        // Duration bounds of 5 and 60 and play policy 1 go to the SDK as given.
        ad.setMinVideoDuration(5);
        ad.setMaxVideoDuration(60);
        ad.setVideoPlayPolicy(1);
    }

    public void destroy() {
        if (ad != null) {
            ad.destroy();
        }
    }

    @Override
    public void onADClicked() {
        Object extraInfo;
        // getExt can return null, so the log falls back to an empty string instead of reading
        // clickUrl.
        if (ad.getExt() != null) {
            extraInfo = ad.getExt().get("clickUrl");
        } else {
            extraInfo = "";
        }
        Logger.log("Gdt Interstitial onADClicked : " + extraInfo);

        AdEventReporter.reportAdType6Event(activity, posId, adKey, 4);
    }

    @Override
    public void onADClosed() {
        Logger.log("Gdt Interstitial onADClosed");

    }

    @Override
    public void onADExposure() {
        Logger.log("Gdt Interstitial onADExposure");
        AdEventReporter.reportAdType6Event(activity, posId, adKey, 3);
    }

    @Override
    public void onADLeftApplication() {
        Logger.log("Gdt Interstitial onADLeftApplication");
    }

    @Override
    public void onADOpened() {
        Logger.log("Gdt Interstitial onADOpened");
    }

    @Override
    public void onADReceive() {
        // 视频类型的广告才设置媒体监听
        if (this.ad.getAdPatternType() == 2) {
            ad.setMediaListener(this);
        }
        Logger.log("Gdt Interstitial 广告加载成功 eCPMLevel = " + ad.getECPMLevel());
        // Showing from the receive callback means a successful load is displayed right away;
        // callers have no separate show step.
        ad.show();
    }

    @Override
    public void onNoAD(AdError error) {
        String message = String.format(Locale.getDefault(), "Gdt Interstitial  onNoAD, error code: %d, error msg: %s",
                error.getErrorCode(), error.getErrorMsg());
        Logger.log(message);

        // No listener is notified on failure and nothing retries; the error only reaches the log,
        // the toast and the error report.
        AppUtils.showToastUnlessDebug("优量汇插屏广告加载失败 " + error.getErrorMsg());
        ReportLogger.reportYlhError("插屏广告加载失败" + error.getErrorMsg() + ",code=" + error.getErrorCode() + ",id=" + posId);
    }

    @Override
    public void onVideoCached() {
        Logger.log("Gdt Interstitial onVideoCached");
    }

    @Override
    public void onVideoComplete() {
        Logger.log("Gdt Interstitial onVideoComplete");
    }

    @Override
    public void onVideoError(AdError error) {
        Logger.log("Gdt Interstitial onVideoError, code = " + error.getErrorCode() + ", msg = "
                + error.getErrorMsg());
    }

    @Override
    public void onVideoInit() {
        Logger.log("Gdt Interstitial onVideoInit");
    }

    @Override
    public void onVideoLoading() {
        Logger.log("Gdt Interstitial onVideoLoading");
    }

    @Override
    public void onVideoPageClose() {
        Logger.log("Gdt Interstitial onVideoPageClose");
    }

    @Override
    public void onVideoPageOpen() {
        Logger.log("Gdt Interstitial onVideoPageOpen");
    }

    @Override
    public void onVideoPause() {
        Logger.log("Gdt Interstitial onVideoPause");
    }

    @Override
    public void onVideoReady(long duration) {
        Logger.log("Gdt Interstitial onVideoReady, duration = " + duration);
    }

    @Override
    public void onVideoStart() {
        Logger.log("Gdt Interstitial onVideoStart");
    }

    public final UnifiedInterstitialAD createAd(Activity activity, String posId) {
        if (ad != null) {
            // The earlier ad is closed and destroyed before it is replaced, so a repeated load
            // does not leave two interstitials held by this object.
            ad.close();
            ad.destroy();
            ad = null;
        }

        ad = new UnifiedInterstitialAD(activity, posId, this);
        return ad;
    }
}
