/*
 * Places a banner ad inside a caller-supplied container and relays its lifecycle to a load
 * listener and to event reports. load stores the context, ids, listener and container in fields.
 * createBanner then swaps any previous banner for a new one sized by createLayoutParams, and
 * loading starts. The SDK calls back into this object: exposure reports success to the listener, a
 * missing ad reports failure, and click and exposure also send event reports. destroy empties the
 * container, destroys the banner and drops the listener so later callbacks reach no caller.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import app.ads.AdManager;
import app.common.AppUtils;
import app.util.Logger;
import app.report.ReportLogger;

import java.util.Locale;

/**
 * Description: banner广告
 *
 * Loads a banner into a caller-supplied container, sized to the full screen width. The caller
 * hears of success only on exposure.
 */
public class GdtBanner implements UnifiedBannerADListener {

    public String adKey;
    public String posId;

    public ViewGroup container;
    public UnifiedBannerView bannerView;
    public AdManager.AdLoadListener listener;

    public Context context;

    public void load(Activity context, FrameLayout container, String adKey, String posId, AdManager.AdLoadListener listener) {
        this.context = context;
        this.posId = posId;
        this.adKey = adKey;
        this.listener = listener;
        // The container field must be set before createBanner runs, because createBanner adds and
        // removes views through this field.
        this.container = container;

        createBanner(context, container, adKey, posId).loadAD();
    }

    public final FrameLayout.LayoutParams createLayoutParams(Activity context) {
        Point point = new Point();
        context.getWindowManager().getDefaultDisplay().getSize(point);

        int width = point.x;
        // Height keeps a 6.4:1 width-to-height ratio; for a 1080-pixel-wide display, 1080 / 6.4 =
        // 168.75, which rounds to 169.
        int height = Math.round(width / 6.4f);

        return new FrameLayout.LayoutParams(width, height);
    }

    public final UnifiedBannerView createBanner(Activity context, FrameLayout coverView, String adKey, String posId) {
        // A second load replaces the earlier banner: it is detached from the container and
        // destroyed before the new one is built, so the field and container hold one banner at a
        // time.
        if (bannerView != null) {
            container.removeView(bannerView);
            bannerView.destroy();
        }

        bannerView = new UnifiedBannerView(context, posId, this);
        try {
            // The refresh interval is passed to the SDK; a NumberFormatException is swallowed and
            // the banner is still added to the container.
            bannerView.setRefresh(30);
        } catch (NumberFormatException e) {
        }

        container.addView(bannerView, createLayoutParams(context));
        return bannerView;
    }

    public void destroy() {
        if (container != null) {
            container.removeAllViewsInLayout();
            container.removeAllViews();
        }
        if (bannerView != null) {
            bannerView.destroy();
        }

        // Clearing the listener stops late exposure or failure callbacks from reaching the caller
        // after teardown.
        if (listener != null) {
            listener = null;
        }
    }

    @Override
    public void onADClicked() {
        Logger.log("UnifiedBanner onADClicked");
        AdEventReporter.reportAdType2Event(context, posId, adKey, 4);
    }

    @Override
    public void onADCloseOverlay() {
        Logger.log("UnifiedBanner onADCloseOverlay");
    }

    @Override
    public void onADClosed() {
        Logger.log("UnifiedBanner onADClosed");
    }

    @Override
    public void onADExposure() {
        Logger.log("UnifiedBanner onADExposure");
        if (listener != null) {
            // Success is signalled on exposure, not in onADReceive, so a banner that loads but is
            // never shown gives the listener no success call.
            listener.onAdLoaded();
        }
        AdEventReporter.reportAdType2Event(context, posId, adKey, 3);
    }

    @Override
    public void onADLeftApplication() {
        Logger.log("UnifiedBanner onADLeftApplication");

    }

    @Override
    public void onADOpenOverlay() {
        Logger.log("UnifiedBanner onADOpenOverlay");
    }

    @Override
    public void onADReceive() {
        Logger.log("UnifiedBanner onADReceive");
    }

    @Override
    public void onNoAD(AdError error) {
        String message = String.format(Locale.getDefault(), "UnifiedBanner onNoAD, error code: %d, error msg: %s",
                error.getErrorCode(), error.getErrorMsg());
        Logger.log(message);
        if (listener != null) {
            // The listener gets only the SDK message; the error code goes to the log and to the
            // error report, which also carries posId.
            listener.onAdFailed(error.getErrorMsg());
        }

        AppUtils.showToastUnlessDebug("优量汇原生banner广告加载失败 " + error.getErrorMsg());

        ReportLogger.reportYlhError("原生banner广告加载失败" + error.getErrorMsg() + ",code=" + error.getErrorCode() + ",id=" + posId);
    }


}
