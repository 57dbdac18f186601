/*
 * Listens to an express banner held by ExpressAdHolder. Shows and clicks are counted through
 * AdStatistics, and a failed render is logged and reported as an error. A successful render puts
 * the rendered view into the holder's container and is counted too.
 */
package app.ads3;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.util.Logger;
import app.report.ReportLogger;

/**
 * Reports banner events for the holder's code id and ad key, one report code per event type.
 */
public class BannerInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final ExpressAdHolder holder;
    public final Activity activity;

    public BannerInteractionListener(ExpressAdHolder holder, Activity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onAdClicked(View view, int type) {
        Logger.debug("TTBanner 广告被点击");
        // The report codes used are 4 on click, 3 on show and 2 after a successful render.
        AdStatistics.reportAdType2(activity, holder.codeId, holder.adKey, 4);
    }

    @Override
    public void onAdShow(View view, int type) {
        Logger.debug("TTBanner 广告展示");
        AdStatistics.reportAdType2(activity, holder.codeId, holder.adKey, 3);
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        // Elapsed time is measured from the load time stored in the holder, which
        // BannerLoadListener sets just before it calls render.
        Logger.debug("TTBanner render fail:" + (System.currentTimeMillis() - ExpressAdHolder.getLoadTime(holder)));
        Logger.log(msg + " code:" + code);
        ReportLogger.reportTtadError("原生banner广告渲染失败 " + msg + ",code=" + code + ",id="+holder.codeId);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        Logger.debug("TTBanner render suc:" + (System.currentTimeMillis() - ExpressAdHolder.getLoadTime(holder)));
        Logger.debug("TTBanner 渲染成功");
        // Clearing first keeps a single banner view in the container even when a render succeeds
        // more than once.
        ExpressAdHolder.getContainer(holder).removeAllViews();
        ExpressAdHolder.getContainer(holder).addView(view);
        AdStatistics.reportAdType2(activity, holder.codeId, holder.adKey, 2);
    }
}
