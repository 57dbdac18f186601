/*
 * Handles the ad-flow response for a banner request made by BannerAdController. If the flow is
 * usable, it creates a fresh AdManager on the controller and hands the flow to loadAdByType. The
 * parsed AppResponseDto arrives through onFailure, which validates it. onResponse only shows a
 * toast that contains the adKey. The captured views, activity, adKey and listener are passed
 * through unchanged.
 */
package app.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.ad.AdFlowVo;

import com.custom.http.ResponseBean;

import app.common.AppDataStore;
import app.common.AppUtils;
import app.core2.util.ToastUtil;
import app.net.ResponseCallback;

public class BannerAdCallback implements ResponseCallback {
    public final BannerAdController controller;
    public final AdManager.AdLoadListener listener;
    public final FrameLayout adContainer;
    public final Activity activity;
    public final ViewGroup container;
    public final String adKey;

    public BannerAdCallback(BannerAdController controller, AdManager.AdLoadListener listener, Activity activity, FrameLayout adContainer, ViewGroup container, String adKey) {
        this.controller = controller;
        this.listener = listener;
        this.activity = activity;
        this.adContainer = adContainer;
        this.container = container;
        this.adKey = adKey;
    }

    @Override
    public void onResponse(ResponseBean bean) {
        AppUtils.showToastUnlessDebug("\u8d34\u7247\u5e7f\u544a\u914d\u7f6e\u5f02\u5e38\uff1a" + adKey);
    }

    @Override
    public void onFailure(Object data) {
        // Unchecked cast: data is expected to be the AppResponseDto<AdFlowVo> set as the response
        // type by AdPolicyApi. A null wrapper or null data ends the call with no listener call and
        // no toast.
        AppResponseDto<AdFlowVo> wrapper = (AppResponseDto<AdFlowVo>) data;
        if (wrapper != null && wrapper.data != null) {
            AdFlowVo flow = wrapper.data;
            // An empty or null leagueCodeId leaves no placement to load, so the listener fails and
            // a toast is shown.
            if (TextUtils.isEmpty(flow.leagueCodeId)) {
                if (listener != null) {
                    listener.onAdFailed("\u8fd4\u56de\u5f02\u5e38\u6570\u636e");
                }
                ToastUtil.show("\u8fd4\u56de\u5f02\u5e38\u6570\u636e");
                return;
            }
            // Only draw and native banner types are accepted. Any other ad type fails, and its
            // code id appears in the toast.
            if (!flow.isDrawBannerAdType() && !flow.isNativieBannerAdType()) {
                ToastUtil.show("\u8fd4\u56de\u975e\u8d34\u7247\u5e7f\u544a" + flow.leagueCodeId);
                if (listener != null) {
                    listener.onAdFailed("\u8fd4\u56de\u975e\u8d34\u7247\u5e7f\u544a");
                }
                return;
            }
            // policyId is stored before loading, replacing any earlier value.
            AppDataStore.getInstance().setPolicyId(flow.policyId);
            // Replaces controller.bannerAd without destroying the previous manager.
            controller.bannerAd = new AdManager();
            controller.bannerAd.loadAdByType(activity, flow, adContainer, container, adKey, listener);
        }
    }
}
