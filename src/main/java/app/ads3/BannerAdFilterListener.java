/*
 * Receives the filter word chosen in FilterWordDislikeDialog for a BannerAdHolder and empties that
 * holder's container, so the banner disappears.
 */
package app.ads3;

import com.bytedance.sdk.openadsdk.FilterWord;

import app.util.Logger;

public class BannerAdFilterListener implements FilterWordDislikeDialog.FilterWordSelectListener {
    public final BannerAdHolder holder;

    public BannerAdFilterListener(BannerAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFilterWordSelected(FilterWord filterWord) {
        Logger.debug("TTbanner 点击 " + filterWord.getName());
        BannerAdHolder.getContainer(holder).removeAllViews();
    }
}
