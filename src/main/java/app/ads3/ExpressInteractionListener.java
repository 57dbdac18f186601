/*
 * Reacts to interstitial ad events. It logs each one and reports statistics through
 * AdStatistics.reportAdType6 with the loader's code id and ad key. It shows the ad once rendering
 * succeeds.
 */
package app.ads3;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.util.Logger;
import app.report.ReportLogger;

public class ExpressInteractionListener implements TTNativeExpressAd.AdInteractionListener {
    public final ExpressAdLoader loader;

    public ExpressInteractionListener(ExpressAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdDismiss() {
        Logger.log("广告关闭");
    }

    @Override
    public void onAdClicked(View view, int type) {
        Logger.log("广告被点击");
        AdStatistics.reportAdType6(ExpressAdLoader.getActivity(loader), loader.codeId, loader.adKey, 4);
    }

    @Override
    public void onAdShow(View view, int type) {
        Logger.log("广告展示");
        // Statistic code 3 goes with show, 4 with click and 2 with render success.
        AdStatistics.reportAdType6(ExpressAdLoader.getActivity(loader), loader.codeId, loader.adKey, 3);
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        // Elapsed milliseconds since ExpressLoadListener stamped loadTime just before render(); an
        // ad stamped at 1000 that fails at 1350 logs 350.
        Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - ExpressAdLoader.getLoadTime(loader)));
        Logger.log(msg + " code:" + code);
        ReportLogger.reportTtadError("插屏广告渲染失败 " + msg + ",code=" + code + ",id=" + loader.codeId);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - ExpressAdLoader.getLoadTime(loader)));
        Logger.log("渲染成功");
        // Showing waits for render success. getExpressAd is non-null here because the load
        // listener stores the ad before calling render.
        ExpressAdLoader.getExpressAd(loader).showInteractionExpressAd(ExpressAdLoader.getActivity(loader));
        AdStatistics.reportAdType6(ExpressAdLoader.getActivity(loader), loader.codeId, loader.adKey, 2);
    }
}
