/*
 * Handles the ad-flow response for a video request from VideoAdController. It dismisses the
 * progress dialog the controller showed, validates the flow, stores its policy id and creates a
 * new VideoAdManager on the controller. It then picks a loader by league type and video kind. The
 * parsed response arrives through onFailure; onResponse only dismisses the progress dialog and
 * shows a toast with the adKey. The caller's AdStatsCallback goes to the chosen loader, where
 * VideoAdManager wraps it.
 */
package app.ads;

import android.app.Activity;
import android.text.TextUtils;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.ad.AdFlowVo;

import com.custom.http.ResponseBean;

import app.common.AppDataStore;
import app.common.AppUtils;
import app.core2.util.ToastUtil;
import app.dialog.ProgressHelper;
import app.net.ResponseCallback;
import app.ads3.AdCallbacks.AdStatsCallback;

public class VideoAdCallback implements ResponseCallback {
    public final VideoAdController controller;
    public final Activity activity;
    public final String adKey;
    public final AdStatsCallback listener;

    public VideoAdCallback(VideoAdController controller, Activity activity, String adKey, AdStatsCallback listener) {
        this.controller = controller;
        this.activity = activity;
        this.adKey = adKey;
        this.listener = listener;
    }

    @Override
    public void onResponse(ResponseBean bean) {
        // The progress dialog is dismissed first on both callbacks, before any early return.
        ProgressHelper.dismissProgressSafely();
        AppUtils.showToastUnlessDebug("\u89c6\u9891\u5e7f\u544a\u914d\u7f6e\u5f02\u5e38\uff1a" + adKey);
    }

    @Override
    public void onFailure(Object data) {
        ProgressHelper.dismissProgressSafely();
        // Unchecked cast to the response type set by AdPolicyApi. A null wrapper or null data ends
        // the call without a toast or listener call, so the caller's onAdClose is not invoked.
        AppResponseDto<AdFlowVo> wrapper = (AppResponseDto<AdFlowVo>) data;
        if (wrapper != null && wrapper.data != null) {
            AdFlowVo flow = wrapper.data;
            // Unlike the banner path, an empty leagueCodeId only shows a toast; the listener is
            // not told.
            if (TextUtils.isEmpty(flow.leagueCodeId)) {
                ToastUtil.show("\u8fd4\u56de\u5f02\u5e38\u5e7f\u544a\u6570\u636e");
                return;
            }
            AppDataStore.getInstance().setPolicyId(flow.policyId);
            // Created before the type checks, so a flow that matches no branch still replaces
            // controller.videoAd with a manager holding no ads.
            controller.videoAd = new VideoAdManager();
            if (flow.isHuiduLeagueType()) {
                // 自营的广告
                controller.videoAd.loadUnsupported(activity, adKey, flow.leagueCodeId, listener);
                AppUtils.showToastUnlessDebug("\u81ea\u8425\u7684\u89c6\u9891\u5e7f\u544a");
            } else if (flow.isTTLeagueType()) {
                // 穿山甲的广告
                if (flow.isFullScreenVideoAdType()) {
                    controller.videoAd.loadTtFullScreen(activity, adKey, flow.leagueCodeId, listener);
                    AppUtils.showToastUnlessDebug("\u7a7f\u5c71\u7532\u7684\u5168\u5c4f\u89c6\u9891\u5e7f\u544a");
                } else if (flow.isRewardVideoAdType()) {
                    controller.videoAd.loadTtReward(activity, adKey, flow.leagueCodeId, listener);
                    AppUtils.showToastUnlessDebug("\u7a7f\u5c71\u7532\u7684\u6fc0\u52b1\u89c6\u9891\u5e7f\u544a");
                }
            } else if (flow.isYLHLeagueType()) {
                // 优量汇的广告
                if (flow.isFullScreenVideoAdType()) {
                    controller.videoAd.loadYlhFullScreen(activity, adKey, flow.leagueCodeId, listener);
                    AppUtils.showToastUnlessDebug("\u4f18\u91cf\u6c47\u7684\u5168\u5c4f\u89c6\u9891\u5e7f\u544a");
                } else if (flow.isRewardVideoAdType()) {
                    controller.videoAd.loadYlhReward(activity, adKey, flow.leagueCodeId, listener);
                    AppUtils.showToastUnlessDebug("\u4f18\u91cf\u6c47\u7684\u6fc0\u52b1\u89c6\u9891\u5e7f\u544a");
                }
            } else if (flow.isFelinkLeagueType()) {
                // 风灵的广告
                if (flow.isFullScreenVideoAdType()) {
                    controller.videoAd.loadFelinkFullScreen(activity, adKey, flow.leagueCodeId, listener);
                    AppUtils.showToastUnlessDebug("\u98ce\u7075\u7684\u5168\u5c4f\u89c6\u9891\u5e7f\u544a");
                } else if (flow.isRewardVideoAdType()) {
                    controller.videoAd.loadFelinkReward(activity, adKey, flow.leagueCodeId, listener);
                    AppUtils.showToastUnlessDebug("\u98ce\u7075\u7684\u6fc0\u52b1\u89c6\u9891\u5e7f\u544a");
                }
            }
        }
    }
}
