/*
 * Starts a banner load by requesting the ad flow for an adKey. Lifecycle calls are forwarded to
 * the AdManager that BannerAdCallback creates later. bannerAd stays null until a valid response
 * arrives, so destroy, pause and resume do nothing before then.
 */
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.common.AppDataStore;
import net.rentarex.RequestBuilder;

/**
 * 横幅广告管理类
 */
public class BannerAdController {
    public AdManager bannerAd;

    public void destroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }

    public void pause() {
        if (bannerAd != null) {
            bannerAd.pause();
        }
    }

    public void resume() {
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    /**
     * 加载横幅广告
     */
    public void loadBanner(Activity activity, FrameLayout adContainer, ViewGroup container, String adKey, AdManager.AdLoadListener listener) {
        // When the excitation switch is off, no request is made and the listener fails with the
        // message "isExcitationSwitch".
        if (!AppDataStore.getInstance().isExcitationEnabled()) {
            if (listener != null) {
                listener.onAdFailed("isExcitationSwitch");
            }
            return;
        }
        String query = AdRequestHelper.buildQuery(activity, adKey);
        RequestBuilder builder = RequestBuilder.create();
        builder.setRequestTag(activity.toString());
        builder.setPath(query);
        builder.setCallback(new BannerAdCallback(this, listener, activity, adContainer, container, adKey));
        AdPolicyApi.getInstance().loadPolicyAdDetail(builder);
    }
}
