/*
 * Handles the SDK dislike dialog for an ExpressAdHolder banner. Choosing any reason empties the
 * holder's container, and cancelling only logs.
 */
package app.ads3;

import com.bytedance.sdk.openadsdk.TTAdDislike;

import app.util.Logger;

public class NativeBannerDislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    public final ExpressAdHolder holder;

    public NativeBannerDislikeCallback(ExpressAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSelected(int position, String value) {
        Logger.debug("TTBanner 点击 " + value);
        // Clearing the container hides the banner, but the holder's ad is not destroyed here.
        ExpressAdHolder.getContainer(holder).removeAllViews();
    }

    @Override
    public void onCancel() {
        Logger.debug("TTBanner 点击取消 ");
    }
}
