/*
 * Runnable that requests a TT express banner sized to its container. run converts the container's
 * width from pixels to dp, logs it and starts BannerAdLoader with a NativeExpressLoadListener.
 * That listener reads this task's fields back when the ads arrive.
 */
package app.ads;

import android.content.Context;
import android.widget.FrameLayout;

import app.util.Logger;
import app.core2.util.ScreenUtils;
import app.ads3.BannerAdLoader;

/**
 * Posted to the container by loadTtBanner. codeId holds the league code id and adKey the ad key.
 */
public class ShowAdTask implements Runnable {
    public final AdManager owner;
    public final Context context;
    public final FrameLayout container;
    public final String codeId;
    public final String adKey;
    public final AdManager.AdLoadListener listener;

    public ShowAdTask(AdManager owner, Context context, FrameLayout container, String codeId, String adKey, AdManager.AdLoadListener listener) {
        this.owner = owner;
        this.context = context;
        this.container = container;
        this.codeId = codeId;
        this.adKey = adKey;
        this.listener = listener;
    }

    @Override
    public void run() {
        // The width is read when the task runs, not when it was posted, so it reflects the layout
        // at that moment.
        int width = ScreenUtils.px2dp(context, container.getWidth());
        Logger.log("showTTAd() width: " + width);
        new BannerAdLoader().load(context, codeId, adKey, width, new NativeExpressLoadListener(this));
    }
}
