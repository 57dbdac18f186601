/*
 * Receives the filter word chosen in FilterWordDislikeDialog for an ExpressAdHolder banner and
 * empties that holder's container, so the banner disappears.
 */
package app.ads3;

import com.bytedance.sdk.openadsdk.FilterWord;

import app.util.Logger;

public class NativeBannerFilterListener implements FilterWordDislikeDialog.FilterWordSelectListener {
    public final ExpressAdHolder holder;

    public NativeBannerFilterListener(ExpressAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFilterWordSelected(FilterWord filterWord) {
        Logger.debug("TTBanner 点击 " + filterWord.getName());
        ExpressAdHolder.getContainer(holder).removeAllViews();
    }
}
