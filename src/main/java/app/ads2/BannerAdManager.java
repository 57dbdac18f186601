/*
 * Loads one native express ad as a banner inside a container supplied by the caller. It reports
 * render, exposure and click through AdEventReporter with adType 3. loadAd stores the context,
 * ids, listener and container, then starts the SDK request; the SDK calls back into this object,
 * which swaps the loaded view into the container and renders it. Video ads also get a
 * BannerVideoListener, which shares preloadVideo, adView and container so it can render later from
 * onVideoCached. The load listener hears of success only on exposure, and release detaches the
 * views and drops the listener.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import app.ads.AdManager;
import app.common.AppUtils;
import app.util.Logger;
import app.report.ReportLogger;

import java.util.List;

public class BannerAdManager implements NativeExpressAD.NativeExpressADListener {
    /**
     * When true, a video ad is added and rendered only after caching finishes, in
     * BannerVideoListener.onVideoCached. Ads that are not pattern type 2 force this back to false.
     */
    boolean preloadVideo = false;
    /**
     * This field and container are package-private so BannerVideoListener can render them. adView
     * holds the current ad so that the next load or release can destroy it.
     */
    NativeExpressADView adView;
    ViewGroup container;
    private Context context;
    private String leagueCodeId;
    private String adKey;
    private AdManager.AdLoadListener listener;
    private NativeExpressAD nativeExpressAd;

    private NativeExpressMediaListener mediaListener = new BannerVideoListener(this);


    /**
     * Each call builds a new NativeExpressAD and overwrites the stored fields, so callbacks from
     * an earlier load would report with the latest ids and listener. One ad is requested.
     */
    public void loadAd(Activity activity, FrameLayout container, String adKey, String leagueCodeId, AdManager.AdLoadListener listener) {
        this.context = activity;
        this.leagueCodeId = leagueCodeId;
        this.adKey = adKey;
        this.listener = listener;
        this.container = container;
        NativeExpressAD nativeExpressAd = new NativeExpressAD(activity, buildAdSize(), leagueCodeId, this);
        this.nativeExpressAd = nativeExpressAd;
        VideoOption option = buildVideoOption();
        if (option != null) {
            nativeExpressAd.setVideoOption(option);
        }
        nativeExpressAd.setMinVideoDuration(0);
        nativeExpressAd.setMaxVideoDuration(0);
        nativeExpressAd.setVideoPlayPolicy(1);
        nativeExpressAd.loadAD(1);
    }


    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        Logger.debug("YLHExpressBannerV1  onADLoaded: " + list.size());
        if (adView != null) {
            adView.destroy();
        }
        // onADClosed may have hidden the container, so it is made visible again before the new
        // view goes in.
        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        adView = list.get(0);
        Logger.debug("YLHExpressBannerV1  onADLoaded ");
        // Pattern type 2 gets the media listener. Every other type clears preloadVideo, so the
        // direct add-and-render path below always runs for it.
        if (adView.getBoundData().getAdPatternType() == 2) {
            adView.setMediaListener(mediaListener);
            if (preloadVideo) { //预加载视频，缓存完成后在 onVideoCached 中展示
                adView.preloadVideo();
            }
        } else {
            preloadVideo = false;
        }
        if (!preloadVideo) { //非预加载方式，直接将广告展示在容器中
            container.addView(adView);
            adView.render();
        }
    }

    @Override
    public void onRenderFail(NativeExpressADView view) {
        Logger.debug("YLHExpressBannerV1  onRenderFail");
        ReportLogger.reportYlhError("信息流banner广告渲染失败 ,id=" + leagueCodeId);
    }

    @Override
    public void onRenderSuccess(NativeExpressADView view) {
        Logger.debug("YLHExpressBannerV1  onRenderSuccess");
        // Action 2 marks a successful render. The load listener is told of success later, on
        // exposure with action 3, not here.
        AdEventReporter.reportAdType3Event(context, leagueCodeId, adKey, 2);
    }

    @Override
    public void onADExposure(NativeExpressADView view) {
        Logger.debug("YLHExpressBannerV1  onADExposure");
        AdEventReporter.reportAdType3Event(context, leagueCodeId, adKey, 3);
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    public void onADClicked(NativeExpressADView view) {
        Logger.debug("YLHExpressBannerV1  onADClicked" + (String) view.ext.get("clickUrl"));
        AdEventReporter.reportAdType3Event(context, leagueCodeId, adKey, 4);
    }

    @Override
    public void onADClosed(NativeExpressADView view) {
        Logger.debug("YLHExpressBannerV1  onADClosed");
        // The container is hidden only if it still holds views; release runs either way.
        if (container != null && container.getChildCount() > 0) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }
        release();
    }

    @Override
    public void onADLeftApplication(NativeExpressADView view) {
        Logger.debug("YLHExpressBannerV1  onADLeftApplication");
    }

    @Override
    public void onADOpenOverlay(NativeExpressADView view) {
        Logger.debug("YLHExpressBannerV1  onADOpenOverlay");
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView view) {
        Logger.debug("YLHExpressBannerV1  onADCloseOverlay");
    }

    @Override
    public void onNoAD(AdError error) {
        Logger.debug(String.format("YLHExpressBannerV1 onNoAD, error code: %d, error msg: %s",
                error.getErrorCode(),
                error.getErrorMsg()));
        AppUtils.showToastUnlessDebug("优量汇信息流banner广告加载失败 " + error.getErrorMsg());
        // The listener receives only the message, while the error code goes to the log and the
        // error report.
        if (listener != null) {
            listener.onAdFailed(error.getErrorMsg());
        }
        ReportLogger.reportYlhError("信息流banner广告加载失败 " + error.getErrorMsg() + ",code=" + error.getErrorCode() + ",id=" + leagueCodeId);
    }


    protected VideoOption buildVideoOption() {
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.setAutoPlayPolicy(1);
        builder.setAutoPlayMuted(true);
        builder.setDetailPageMuted(false);
        return builder.build();
    }

    protected ADSize buildAdSize() {
        // full width, automatic height
        return new ADSize(-1, -2);
    }

    /**
     * Removes both the children and any views pending layout, destroys the current ad and drops
     * the listener, so later SDK callbacks no longer reach the caller.
     */
    public void release() {
        if (container != null) {
            container.removeAllViews();
            container.removeAllViewsInLayout();
        }
        if (adView != null) {
            adView.destroy();
        }
        if (listener != null) {
            listener = null;
        }
    }


    /**
     * Returns null when there is no player, and the log lines then print null. It is called from
     * BannerVideoListener's log statements.
     */
    String formatVideoState(AdData.VideoPlayer videoPlayer) {
        return (videoPlayer != null)
                ? "{"
                + "state:" + videoPlayer.getVideoState()
                + ",duration:" + videoPlayer.getDuration()
                + ",position:" + videoPlayer.getCurrentPosition()
                + "}"
                : null;
    }


}
