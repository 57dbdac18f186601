/*
 * Loads a full-screen interstitial ad and shows it as soon as it is received, reporting exposure
 * and clicks through AdEventReporter with adType 4. loadAd replaces any earlier ad, applies video
 * settings and starts loading. The SDK then drives this object as the ad listener and, for video
 * ads, as the media listener. Close, skip and completion events are forwarded to the caller's
 * AdStatsCallback until release clears it.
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

import app.ads3.AdCallbacks;

import java.util.Locale;

public class InterstitialAdManager implements UnifiedInterstitialADListener, UnifiedInterstitialMediaListener {

    private Activity activity;
    private UnifiedInterstitialAD interstitialAd;
    private String leagueCodeId;
    private String adKey;
    private AdCallbacks.AdStatsCallback callback;


    /**
     * configureVideo must run after createInterstitialAd because it configures the interstitialAd
     * field; on a first load, calling it earlier would hit a null field. Calling loadAd again
     * closes and destroys the previous ad before the next one is created.
     */
    public void loadAd(Activity activity, String leagueCodeId, String adKey, AdCallbacks.AdStatsCallback callback) {
        this.activity = activity;
        this.leagueCodeId = leagueCodeId;
        this.adKey = adKey;
        this.callback = callback;
        this.interstitialAd = createInterstitialAd(activity, leagueCodeId);
        configureVideo();
        interstitialAd.loadFullScreenAD();
    }


    /**
     * Autoplay is muted and limited to the WIFI policy, the detail page keeps its sound, and the
     * minimum and maximum video durations are set to 5 and 60.
     */
    private void configureVideo() {
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.build();
        VideoOption videoOption = builder
                .setAutoPlayMuted(true)
                .setAutoPlayPolicy(VideoOption2.AutoPlayPolicy.WIFI.getPolicy())
                .setDetailPageMuted(false)
                .build();
        this.interstitialAd.setVideoOption(videoOption);
        this.interstitialAd.setMinVideoDuration(5);
        this.interstitialAd.setMaxVideoDuration(60);
        this.interstitialAd.setVideoPlayPolicy(1);
    }


    @Override // 插屏广告展开时回调
    public void onADOpened() {
        Logger.debug("Gdt FullScreen Interstitial onADOpened");
    }

    @Override // 插屏广告关闭时回调
    public void onADClosed() {
        Logger.debug("Gdt FullScreen Interstitial onADClosed");
        if (this.callback != null) {
            this.callback.onAdClose();
        }
    }

    @Override // 插屏广告成功展示时回调
    public void onADExposure() {
        Logger.debug("Gdt FullScreen Interstitial onADExposure");
        AdEventReporter.reportAdType4Event(activity, leagueCodeId, adKey, 3);
    }

    @Override // 插屏广告素材加载成功，在插屏广告准备就绪时回调
    public void onADReceive() {
        // This check runs when the ad is received, so the onVideo callbacks fire only for ads of
        // pattern type 2.
        if (interstitialAd.getAdPatternType() == 2) {
            interstitialAd.setMediaListener(this); // 仅为视频广告设置媒体监听
        }
        Logger.debug("Gdt FullScreen Interstitial 广告加载成功 eCPMLevel = " + interstitialAd.getECPMLevel());
        // The ad is shown on receipt, so callers have no separate show step. It appears on the
        // activity passed to loadAd.
        interstitialAd.showFullScreenAD(activity);
    }

    @Override // 当广告点击时回调
    public void onADClicked() {
        // A null ext map logs an empty string instead of throwing.
        Object url = interstitialAd.getExt() != null
                ? interstitialAd.getExt().get("clickUrl")
                : "";
        Logger.debug("Gdt FullScreen Interstitial onADClicked : " + url);
        AdEventReporter.reportAdType4Event(activity, leagueCodeId, adKey, 4);
    }

    @Override // 当广告填充失败时会回调
    public void onNoAD(AdError adError) {
        Logger.debug(
                String.format(Locale.getDefault(), "Gdt Interstitial  onNoAD, error code: %d, error msg: %s",
                        adError.getErrorCode(),
                        adError.getErrorMsg()));
        ReportLogger.reportYlhError("全屏视频广告加载失败 " + adError.getErrorMsg() + ",code=" + adError.getErrorCode() + ",id=" + leagueCodeId);
    }

    @Override // 当广告离开应用时回调
    public void onADLeftApplication() {
        Logger.debug("Gdt FullScreen Interstitial onADLeftApplication");
    }

    @Override // 插屏视频广告 视频初始化完成时回调
    public void onVideoInit() {
        Logger.debug("Gdt FullScreen Interstitial onVideoInit");
    }

    @Override // 插屏视频广告 视频页面打开时回调
    public void onVideoPageOpen() {
        Logger.debug("Gdt FullScreen Interstitial onVideoPageOpen");
    }

    @Override  //用户跳过了全屏视频广告
    public void onVideoPageClose() {
        Logger.debug("Gdt FullScreen Interstitial onVideoPageClose");
        // A page close is passed on as a skip, while onADClosed sends onAdClose separately.
        if (this.callback != null) {
            this.callback.onSkippedVideo();
        }
    }

    @Override // 插屏视频广告 视频缓存成功时回调
    public void onVideoCached() {
        Logger.debug("Gdt FullScreen Interstitial onVideoCached");
    }

    @Override  // 当插屏视频广告播放视频时回调
    public void onVideoStart() {
        Logger.debug("Gdt FullScreen Interstitial onVideoStart");
    }

    @Override // 当插屏视频广告暂停播放视频时回调
    public void onVideoPause() {
        Logger.debug("Gdt FullScreen Interstitial onVideoPause");
    }

    @Override // 当插屏视频广告结束播放视频时回调
    public void onVideoComplete() {
        Logger.debug("Gdt FullScreen Interstitial onVideoComplete");
        if (this.callback != null) {
            this.callback.onVideoComplete();
        }
    }

    @Override  // 视频加载出错
    public void onVideoError(AdError adError) {
        Logger.debug("Gdt FullScreen Interstitial onVideoError, code = " + adError.getErrorCode() + ", msg = " + adError.getErrorMsg());
        // Video errors go to a toast, the log and the error report, but not to the callback.
        AppUtils.showToastUnlessDebug("优量汇全屏视频广告加载失败 " + adError.getErrorMsg());
        ReportLogger.reportYlhError("全屏视频广告视频有误" + adError.getErrorMsg() + ",code=" + adError.getErrorCode() + ",id=" + leagueCodeId);
    }

    @Override  // 视频数据加载完成 videoDuration: 视频时长
    public void onVideoReady(long videoDuration) {
        Logger.debug("Gdt FullScreen Interstitial onVideoReady, duration = " + videoDuration);
    }

    @Override  // 视频开始加载
    public void onVideoLoading() {
        Logger.debug("Gdt FullScreen Interstitial onVideoLoading");
    }

    /**
     * Tears down any existing ad first so that each manager has only one live
     * UnifiedInterstitialAD. The new ad is stored in the field and also returned.
     */
    private UnifiedInterstitialAD createInterstitialAd(Activity activity, String leagueId) {
        if (this.interstitialAd != null) {
            this.interstitialAd.close();
            this.interstitialAd.destroy();
            this.interstitialAd = null;
        }
        this.interstitialAd = new UnifiedInterstitialAD(activity, leagueId, this);
        return interstitialAd;
    }

    /**
     * Closes and destroys the current ad and clears the callback, so late close, skip or
     * completion events reach no one.
     */
    public void release() {
        if (this.interstitialAd != null) {
            this.interstitialAd.close();
            this.interstitialAd.destroy();
        }
        if (this.callback != null) {
            this.callback = null;
        }
    }
}
