/*
 * Singleton that decides when a resource-site ad dialog is shown. startCountdown stores the site
 * type and starts a SiteCountdownTimer only when a resource exists for that type and AppPrefs says
 * it still needs showing today. The record methods call AppPrefs.setNeedShowDialogToday for a
 * fixed type, 0 for the call tab, 1 mall, 2 treasure and 3 mine, without starting any timer.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;

import cn.ixsatro.kaixinzhaohuan.data.model.mall.ResourceSiteListVo;

public class SiteManager {

    public static final SiteManager INSTANCE = new SiteManager();
    public CountDownTimer timer;
    /**
     * The running timer reads this at finish. It is overwritten on every startCountdown call, even
     * one that returns early.
     */
    public int siteType;


    public static SiteManager getInstance() {
        return INSTANCE;
    }

    public void startCountdown(Activity activity, int siteType) {
        this.siteType = siteType;
        ResourceSiteListVo vo = AppDataStore.getInstance().getResourceSite(this.siteType);
        if (vo == null)
            return;
        if (!AppPrefs.isNeedShowDialogToday(activity, this.siteType, vo.id))
            return;
        // The timer is built again whenever another activity calls, so it holds the calling one.
        // Later calls cancel and restart it, counting 5000 ms in 1000 ms ticks.
        if (this.timer != null) {
            this.timer.cancel();
        }
        if (this.timer == null || ((SiteCountdownTimer) this.timer).activity != activity) {
            this.timer = new SiteCountdownTimer(this, 5000, 1000, activity);
        }
        this.timer.start();
    }

    public void recordCallTabSite(Context context) {
        recordSite(context, 0);
    }

    public void recordMallTabSite(Context context) {
        recordSite(context, 1);
    }

    public void recordTreasureTabSite(Context context) {
        recordSite(context, 2);
    }

    public void recordMineTabSite(Context context) {
        recordSite(context, 3);
    }

    public final void recordSite(Context context, int siteType) {
        ResourceSiteListVo vo = AppDataStore.getInstance().getResourceSite(siteType);
        if (vo == null)
            return;
        AppPrefs.setNeedShowDialogToday(context, siteType, vo.id);
    }

    public static int getSiteType(SiteManager siteManager) {
        return siteManager.siteType;
    }
}
