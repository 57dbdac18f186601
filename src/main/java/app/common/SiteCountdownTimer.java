/*
 * Delay timer that SiteManager starts before an ad dialog. onTick does nothing. onFinish rechecks
 * the site's resource and the daily flag, skips a destroyed activity, then calls AdDialog.showAd
 * and AppPrefs.setNeedShowDialogToday with the site type and resource id.
 */
package app.common;

import android.app.Activity;
import android.os.CountDownTimer;

import app.ui.dialog.AdDialog;
import cn.ixsatro.kaixinzhaohuan.data.model.mall.ResourceSiteListVo;

public class SiteCountdownTimer extends CountDownTimer {
    public final SiteManager site;
    public final Activity activity;

    public SiteCountdownTimer(SiteManager site, long millisInFuture, long countDownInterval, Activity activity) {
        super(millisInFuture, countDownInterval);
        this.site = site;
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        // Checked again at finish, with the site type read from the shared manager, which a later
        // startCountdown may have changed.
        ResourceSiteListVo vo = AppDataStore.getInstance().getResourceSite(SiteManager.getSiteType(site));
        if (vo == null)
            return;
        if (!AppPrefs.isNeedShowDialogToday(this.activity, SiteManager.getSiteType(site), vo.id))
            return;
        if (activity instanceof Activity && activity.isDestroyed())
            return;
        AdDialog.showAd(this.activity, vo);
        AppPrefs.setNeedShowDialogToday(this.activity, SiteManager.getSiteType(site), vo.id);
    }
}
