/*
 * Handles advert taps from TreasureHeaderView. Both callbacks run the advert's own onClick with
 * the fragment's host Activity, then have SiteManager record a treasure tab site for that same
 * Activity.
 */
package app.ui.fragment;

import android.view.View;

import cn.ixsatro.kaixinzhaohuan.data.model.mall.ResourceSiteListVo;
import cn.ixsatro.kaixinzhaohuan.ui.fragment.TreasureFragment;
import cn.ixsatro.kaixinzhaohuan.view.TreasureHeaderView;

import app.common.SiteManager;

public class TreasureHeaderClickListener implements TreasureHeaderView.OnAdvertClickListener {
    public final TreasureFragment fragment;

    public TreasureHeaderClickListener(TreasureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdvertSelected(ResourceSiteListVo advert) {
        // The advert's action runs before the site is recorded, so if onClick throws, no site is
        // recorded.
        advert.onClick(TreasureFragment.getHostActivity(fragment));
        SiteManager.getInstance().recordTreasureTabSite(TreasureFragment.getHostActivity(fragment));
    }

    @Override
    public void onAdvertClick(View view, ResourceSiteListVo advert, int position) {
        // The view and position are unused, so this is handled the same way as onAdvertSelected.
        advert.onClick(TreasureFragment.getHostActivity(fragment));
        SiteManager.getInstance().recordTreasureTabSite(TreasureFragment.getHostActivity(fragment));
    }
}
