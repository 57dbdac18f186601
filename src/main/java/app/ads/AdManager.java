/*
 * Sends an ad flow chosen by the server to the matching banner loader and keeps each created ad so
 * it can be released later. loadAdByType checks the league type first (Huidu, TT, YLH, Felink).
 * For TT and YLH it then checks the banner kind (draw or native) and calls one loader. If no case
 * matches, nothing is loaded and the listener is not called. Each loader replaces its field with a
 * fresh holder, and destroy releases and nulls every non-null field. The TT draw banner loads
 * asynchronously through ShowAdTask, whose callback chain stores the result through attachAd.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.ixsatro.kaixinzhaohuan.data.model.ad.AdFlowVo;

import com.zhang.library.common.R;

import app.ads2.BannerAdManager;
import app.ads2.GdtBanner;
import app.common.AppUtils;
import app.ads3.BannerAdHolder;
import app.ads3.ExpressAdHolder;

public class AdManager {
    public BannerAdHolder ttBannerAd;
    public ExpressAdHolder ttNativeBannerAd;
    public GdtBanner ylhNativeBannerAd;
    public BannerAdManager ylhBannerAd;

    /**
     * dto must be non-null, and its leagueCodeId is passed to every loader as the placement id.
     * The Felink branch receives container, while every other branch renders into adContainer.
     */
    public void loadAdByType(Activity activity, AdFlowVo dto, FrameLayout adContainer, ViewGroup container, String adKey, AdLoadListener listener) {
        if (dto.isHuiduLeagueType()) {
            loadPlaceholderBanner(activity, adContainer, adKey, dto.leagueCodeId, listener);
            // A toast from AppUtils.showToastUnlessDebug names the chosen branch; it is shown
            // after the load call has been started.
            AppUtils.showToastUnlessDebug("\u81ea\u8425\u7684Banner\u5e7f\u544a");
        } else if (dto.isTTLeagueType()) {
            // Draw is checked before native, so a flow that reports both kinds loads only the draw
            // banner.
            if (dto.isDrawBannerAdType()) {
                loadTtBanner(activity, adContainer, adKey, dto.leagueCodeId, listener);
                AppUtils.showToastUnlessDebug("\u7a7f\u5c71\u7532\u7684\u4fe1\u606f\u6d41Banner\u5e7f\u544a");
            } else if (dto.isNativieBannerAdType()) {
                loadTtNativeBanner(activity, adContainer, adKey, dto.leagueCodeId, listener);
                AppUtils.showToastUnlessDebug("\u7a7f\u5c71\u7532\u7684\u539f\u751fBanner\u5e7f\u544a");
            }
        } else if (dto.isYLHLeagueType()) {
            if (dto.isDrawBannerAdType()) {
                loadYlhBanner(activity, adContainer, adKey, dto.leagueCodeId, listener);
                AppUtils.showToastUnlessDebug("\u4f18\u91cf\u6c47\u7684\u4fe1\u606f\u6d41Banner\u5e7f\u544a");
            } else if (dto.isNativieBannerAdType()) {
                loadYlhNativeBanner(activity, adContainer, adKey, dto.leagueCodeId, listener);
                AppUtils.showToastUnlessDebug("\u4f18\u91cf\u6c47\u7684\u539f\u751fBanner\u5e7f\u544a");
            }
        } else if (dto.isFelinkLeagueType()) {
            loadFelinkBanner(activity, container, adKey, dto.leagueCodeId, listener);
            AppUtils.showToastUnlessDebug("\u98ce\u7075\u7684Banner\u5e7f\u544a");
        }
    }

    /**
     * Each call replaces ylhBannerAd, so destroy releases only the most recently created instance.
     */
    public void loadYlhBanner(Activity activity, FrameLayout container, String adKey, String leagueCodeId, AdLoadListener listener) {
        this.ylhBannerAd = new BannerAdManager();
        this.ylhBannerAd.loadAd(activity, container, adKey, leagueCodeId, listener);
    }

    public void loadYlhNativeBanner(Activity activity, FrameLayout container, String adKey, String leagueCodeId, AdLoadListener listener) {
        this.ylhNativeBannerAd = new GdtBanner();
        this.ylhNativeBannerAd.load(activity, container, adKey, leagueCodeId, listener);
    }

    public void loadPlaceholderBanner(Activity activity, FrameLayout container, String adKey, String leagueCodeId, AdLoadListener listener) {
    }

    public void loadTtBanner(Context context, FrameLayout container, String adKey, String leagueCodeId, AdLoadListener listener) {
        // The background is set at once, but the load is queued with post. ShowAdTask therefore
        // runs later on the view's message queue and reads the container's width at that time.
        container.setBackgroundColor(context.getResources().getColor(R.color.white));
        container.post(new ShowAdTask(this, context, container, leagueCodeId, adKey, listener));
    }

    public void loadTtNativeBanner(Activity activity, FrameLayout container, String adKey, String placeId, AdLoadListener listener) {
        this.ttNativeBannerAd = new ExpressAdHolder();
        // The listener is wrapped in AdLoadCallback, which maps the holder's ResponseCallback
        // results onto it.
        this.ttNativeBannerAd.load(activity, placeId, adKey, container, new AdLoadCallback(this, listener));
    }

    /**
     * Calls release on the TT native and YLH banner holders and destroy on the other two. Each
     * field is nulled, so a second call does nothing.
     */
    public void destroy() {
        if (this.ttNativeBannerAd != null) {
            this.ttNativeBannerAd.release();
            this.ttNativeBannerAd = null;
        }
        if (this.ttBannerAd != null) {
            this.ttBannerAd.destroy();
            this.ttBannerAd = null;
        }
        if (this.ylhBannerAd != null) {
            this.ylhBannerAd.release();
            this.ylhBannerAd = null;
        }
        if (this.ylhNativeBannerAd != null) {
            this.ylhNativeBannerAd.destroy();
            this.ylhNativeBannerAd = null;
        }
    }

    public void loadFelinkBanner(Context context, ViewGroup frame, String adKey, String leagueCodeId, AdLoadListener listener) {
    }

    public void pause() {
    }

    public void resume() {
    }

    /**
     * Static setter used by NativeExpressLoadListener; it replaces any earlier value of
     * ttBannerAd.
     */
    public static BannerAdHolder attachAd(AdManager owner, BannerAdHolder ad) {
        owner.ttBannerAd = ad;
        return ad;
    }

    /**
     * Callback given to the banner loaders. Implementations must accept an empty message, which
     * several failure paths pass.
     */
    public interface AdLoadListener {
        void onAdFailed(String message);

        void onAdLoaded();
    }
}
