/*
 * Receives the result of the banner load that BannerLoadTask starts and answers its callback. An
 * error or an empty list reports the problem and passes null to onResponse. A successful load
 * takes the first ad, sets a 30-second slide interval, binds it to the holder, records the load
 * time, renders it and then hands the ad to the callback's onFailure.
 */
package app.ads3;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import app.common.AppUtils;
import app.util.Logger;
import app.report.ReportLogger;

public class BannerLoadListener implements TTAdNative.NativeExpressAdListener {
    public final BannerLoadTask loadTask;

    public BannerLoadListener(BannerLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onError(int code, String message) {
        AppUtils.showToastUnlessDebug("穿山甲原生banner广告加载失败 " + message);
        Logger.debug("TTBanner load error : " + code + ", " + message);
        // The container is emptied on error, so no earlier banner stays visible.
        ExpressAdHolder.getContainer(loadTask.holder).removeAllViews();
        if (loadTask.callback != null) {
            loadTask.callback.onResponse(null);
        }
        AppUtils.showToastUnlessDebug("");
        ReportLogger.reportTtadError("原生banner广告加载失败 " + message + ",code=" + code + ",id="+loadTask.holder.codeId);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (ads == null || ads.size() == 0) {
            AppUtils.showToastUnlessDebug("穿山甲原生banner广告加载为空 ");
            ReportLogger.reportTtadError("原生banner广告加载为空 ,id="+loadTask.holder.codeId);
            if (loadTask.callback != null) {
                loadTask.callback.onResponse(null);
            }
            return;
        }
        // Only the first ad is used, and BannerLoadTask asks for a count of one.
        ExpressAdHolder.setExpressAd(loadTask.holder, ads.get(0));
        // 30 * 1000 ms gives 30 seconds between slides.
        ExpressAdHolder.getExpressAd(loadTask.holder).setSlideIntervalTime(30 * 1000);
        ExpressAdHolder.bindAd(loadTask.holder, loadTask.activity, ExpressAdHolder.getExpressAd(loadTask.holder));
        // The time is recorded just before render, so the elapsed times that
        // BannerInteractionListener logs cover rendering only.
        ExpressAdHolder.setLoadTime(loadTask.holder, System.currentTimeMillis());
        ExpressAdHolder.getExpressAd(loadTask.holder).render();
        if (loadTask.callback != null) {
            loadTask.callback.onFailure(ExpressAdHolder.getExpressAd(loadTask.holder));
        }
    }
}
