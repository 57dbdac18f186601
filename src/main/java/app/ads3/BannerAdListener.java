/*
 * Receives the render and interaction callbacks of one express banner ad and relays them to the
 * BannerAdHolder that created it. A successful render puts the view into the holder's container.
 * The show event tells the holder's listener the ad loaded, and a render failure tells it the ad
 * failed and files an error report. Render failures are not sent through AdStatistics, unlike the
 * other three events.
 */
package app.ads3;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.util.Logger;
import app.report.ReportLogger;

/**
 * banner广告状态监听
 *
 * Reports banner events with adType 3: render success as action 2, show as 3 and click as 4.
 */
public class BannerAdListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final BannerAdHolder owner;
    public final Context context;
    public final String codeId;
    public final String adKey;

    public BannerAdListener(BannerAdHolder owner, Context context, String codeId, String adKey) {
        this.owner = owner;
        this.context = context;
        this.codeId = codeId;
        this.adKey = adKey;
    }

    @Override
    public void onAdClicked(View view, int type) {
        Logger.log("TTbanner 广告被点击");
        AdStatistics.reportAdType3(context, codeId, adKey, 4);
    }

    @Override
    public void onAdShow(View view, int type) {
        Logger.log("TTbanner 广告展示");
        // The holder's listener hears about a successful load only when the ad is shown, not when
        // rendering succeeds. The listener may be unset, hence the null check.
        if (owner.listener != null) {
            owner.listener.onAdLoaded();
        }
        AdStatistics.reportAdType3(context, codeId, adKey, 3);
    }

    @Override
    public void onRenderFail(View view, String msg, int errorCode) {
        Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - BannerAdHolder.getLoadTime(owner)));
        Logger.log("TTbanner onRenderFail" + msg + " code:" + errorCode);
        if (owner.listener != null) {
            owner.listener.onAdFailed(msg);
        }
        ReportLogger.reportTtadError("信息流banner广告渲染失败 " + msg + ",code=" + errorCode + ",id=" + codeId);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - BannerAdHolder.getLoadTime(owner)));
        Logger.log("TTbanner 渲染成功");
        // Clearing the container first leaves exactly one rendered ad view in it, even if the
        // container already held a view.
        BannerAdHolder.getContainer(owner).removeAllViews();
        BannerAdHolder.getContainer(owner).addView(view);
        AdStatistics.reportAdType3(context, codeId, adKey, 2);
    }
}
