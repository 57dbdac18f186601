/*
 * Receives the TT express ads requested by ShowAdTask and shows the first one in a new
 * BannerAdHolder. The holder uses the task's context, code id, key, container and listener, and is
 * then stored on the owning AdManager so its destroy can release it.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.ads3.BannerAdHolder;
import app.ads3.BannerAdLoader;

import java.util.List;

public class NativeExpressLoadListener implements BannerAdLoader.BannerAdCallback {
    public final ShowAdTask owner;

    public NativeExpressLoadListener(ShowAdTask owner) {
        this.owner = owner;
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty list fails the listener with an empty message.
        if (ads != null && !ads.isEmpty()) {
            BannerAdHolder banner = new BannerAdHolder();
            TTNativeExpressAd ad = ads.get(0);
            banner.show(owner.context, owner.codeId, owner.adKey, owner.container, ad, owner.listener);
            AdManager.attachAd(owner.owner, banner);
        } else if (owner.listener != null) {
            owner.listener.onAdFailed("");
        }
    }
}
