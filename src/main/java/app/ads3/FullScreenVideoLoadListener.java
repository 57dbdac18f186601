/*
 * Handles the result of one full-screen video request. Failures are logged, toasted and reported
 * with the slot's code id. A loaded ad is stored on the loader, given interaction and download
 * listeners, then shown at once.
 */
package app.ads3;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import app.common.AppUtils;
import app.util.Logger;
import app.report.ReportLogger;

/**
 * Listener for one load request. It keeps the code id and ad key so error reports and statistics name
 * the slot that was requested.
 */
public class FullScreenVideoLoadListener implements TTAdNative.FullScreenVideoAdListener {
    public final FullScreenVideoLoader loader;
    public final String codeId, adKey;

    public FullScreenVideoLoadListener(FullScreenVideoLoader loader, String codeId, String adKey) {
        this.loader = loader;
        this.codeId = codeId;
        this.adKey = adKey;
    }

    @Override
    public void onError(int code, String message) {
        Logger.log("onError: " + code + ", " + message);
        FullScreenVideoLoader.logMessage(loader, message);
        AppUtils.showToastUnlessDebug("穿山甲全屏视频广告加载失败 " + message);
        ReportLogger.reportTtadError("全屏视频广告加载失败 " + message + ",code=" + code + ",id=" + codeId);
    }

    @Override
    public void onFullScreenVideoCached() {
        Logger.log("onFullScreenVideoCached");
        FullScreenVideoLoader.logMessage(loader, "FullVideoAd video cached");
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        Logger.log("onFullScreenVideoAdLoad");
        // The ad type integer goes through typeDescription, so a type of 1 gets the Playable
        // label.
        FullScreenVideoLoader.logMessage(loader, "FullVideoAd loaded  广告类型：" + FullScreenVideoLoader.describeType(loader, ad.getFullVideoAdType()));
        FullScreenVideoLoader.setFullScreenAd(loader, ad);
        // Both listeners are attached before showAd, because showCachedAd clears the loader's
        // reference right after showing. Both receive this object so they can reach the loader,
        // code id and ad key.
        FullScreenVideoLoader.getFullScreenAd(loader).setFullScreenVideoAdInteractionListener(new FullScreenVideoInteraction(this));
        ad.setDownloadListener(new FullScreenVideoDownloadListener(this));
        FullScreenVideoLoader.showAd(loader);
    }
}
