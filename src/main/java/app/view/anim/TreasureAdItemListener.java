/*
 * Forwards advert clicks from TreasureAdvertAdapter to whatever listener TreasureHeaderView holds
 * at click time, read through its static getListener, so the header's listener can be replaced
 * later without reattaching this one; with none set, clicks are dropped.
 */
package app.view.anim;

import android.view.View;

import cn.ixsatro.kaixinzhaohuan.adapter.TreasureAdvertAdapter;
import cn.ixsatro.kaixinzhaohuan.data.model.mall.ResourceSiteListVo;
import cn.ixsatro.kaixinzhaohuan.view.TreasureHeaderView;

/**
 * 头部广告列表的点击转交给头部当前的监听
 */
public class TreasureAdItemListener implements TreasureAdvertAdapter.OnAdvertClickListener {
    public final TreasureHeaderView headerView;

    public TreasureAdItemListener(TreasureHeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    public void onAdvertClick(View view, ResourceSiteListVo advert, int position) {
        if (TreasureHeaderView.getListener(headerView) != null) {
            TreasureHeaderView.getListener(headerView).onAdvertClick(view, advert, position);
        }
    }
}
