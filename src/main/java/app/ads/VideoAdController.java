/*
 * Starts a video ad load when the excitation switch is on. It shows a progress dialog, builds the
 * ad query and requests the ad flow. VideoAdCallback then dismisses the progress dialog and loads
 * the chosen video into videoAd.
 */
package app.ads;

import android.app.Activity;

import app.common.AppDataStore;
import app.dialog.ProgressHelper;
import app.ads3.AdCallbacks.AdStatsCallback;
import net.rentarex.RequestBuilder;

/**
 * 视频广告管理
 */
public class VideoAdController {
    public VideoAdManager videoAd;

    /**
     * 加载视频广告
     */
    public void loadVideoAd(Activity activity, String adKey, AdStatsCallback listener) {
        // When the switch is off, the listener gets onAdClose at once, as if an ad had been
        // closed.
        if (!AppDataStore.getInstance().isExcitationEnabled()) {
            if (listener != null) {
                listener.onAdClose();
            }
            return;
        }
        ProgressHelper.showProgress(activity, false);
        String query = AdRequestHelper.buildQuery(activity, adKey);
        RequestBuilder builder = RequestBuilder.create();
        builder.setRequestTag(activity.toString());
        builder.setPath(query);
        builder.setCallback(new VideoAdCallback(this, activity, adKey, listener));
        AdPolicyApi.getInstance().loadPolicyAdDetail(builder);
    }
}
