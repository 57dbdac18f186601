/*
 * Handles the SDK dislike dialog for a BannerAdHolder. Picking any reason empties the holder's
 * banner container, and cancelling only logs.
 */
package app.ads3;

import com.bytedance.sdk.openadsdk.TTAdDislike;

import app.util.Logger;

public class BannerAdDislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    public final BannerAdHolder holder;

    public BannerAdDislikeCallback(BannerAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSelected(int position, String value) {
        Logger.debug("TTbanner 点击 " + value);
        // Clearing the container hides the banner, but the holder's ad is not destroyed here.
        BannerAdHolder.getContainer(holder).removeAllViews();
    }

    @Override
    public void onCancel() {
        Logger.debug("TTbanner 点击取消 ");
    }
}
