/*
 * Receives the interstitial load result. Errors and empty results are logged, toasted and
 * reported; otherwise the first ad is stored, bound, time-stamped and rendered.
 */
package app.ads3;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import app.common.AppUtils;
import app.util.Logger;
import app.report.ReportLogger;

public class ExpressLoadListener implements TTAdNative.NativeExpressAdListener {
    public final ExpressAdLoader loader;

    public ExpressLoadListener(ExpressAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onError(int code, String message) {
        Logger.log("load error : " + code + ", " + message);
        AppUtils.showToastUnlessDebug("穿山甲插屏广告加载失败 " + message);
        ReportLogger.reportTtadError("插屏广告加载失败 " + message + ",code=" + code + ",id=" + loader.codeId);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty list counts as a failure: nothing is stored, so the loader keeps any
        // earlier ad.
        if (ads == null || ads.size() == 0) {
            AppUtils.showToastUnlessDebug("穿山甲插屏广告加载为空 ");
            ReportLogger.reportTtadError("插屏广告加载为空 ,id=" + loader.codeId);
            return;
        }
        // Only the first ad is used. The order matters: store before bind, and stamp loadTime
        // before render, so the render callbacks measure from this point.
        ExpressAdLoader.setExpressAd(loader, ads.get(0));
        ExpressAdLoader.bindExpressAd(loader, ExpressAdLoader.getExpressAd(loader));
        ExpressAdLoader.setLoadTime(loader, System.currentTimeMillis());
        ExpressAdLoader.getExpressAd(loader).render();
    }
}
