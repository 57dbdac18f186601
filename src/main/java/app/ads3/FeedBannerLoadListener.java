/*
 * Handles the result of one banner load request for the ad slot codeId. Errors and empty results
 * each produce a log or toast plus an error report that carries codeId. A non-empty list is handed
 * to whatever callback the loader holds at the moment of delivery.
 */
package app.ads3;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import app.common.AppUtils;
import app.util.Logger;
import app.report.ReportLogger;

/**
 * Passes loaded feed banner ads straight to the loader's callback; this listener renders and binds
 * nothing itself.
 */
public class FeedBannerLoadListener implements TTAdNative.NativeExpressAdListener {
    public final BannerAdLoader loader;
    /**
     * Used only in error reports, as the id= field, to name the slot that failed.
     */
    public final String codeId;

    public FeedBannerLoadListener(BannerAdLoader loader, String codeId) {
        this.loader = loader;
        this.codeId = codeId;
    }

    /**
     * The error code appears in the log and the report but not in the toast.
     */
    @Override
    public void onError(int code, String message) {
        Logger.log("TTbanner load error : " + code + ", " + message);
        AppUtils.showToastUnlessDebug("穿山甲信息流banner广告加载失败 " + message);
        ReportLogger.reportTtadError("信息流banner广告加载失败 " + message + ",code=" + code + ",id=" + codeId);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // Null or empty results are reported and never reach the callback. If the callback is
        // null, the ads are dropped without any report.
        if (ads == null || ads.size() == 0) {
            AppUtils.showToastUnlessDebug("穿山甲信息流banner广告加载为空 ");
            ReportLogger.reportTtadError("信息流banner广告加载为空 ,id=" + codeId);
            return;
        }
        // The callback is fetched again for the call, so it is read from the loader twice.
        if (BannerAdLoader.getCallback(loader) != null) {
            BannerAdLoader.getCallback(loader).onNativeExpressAdLoad(ads);
        }
    }
}
