/*
 * Click handler for an advert item. It passes the clicked view, the advert's ResourceSiteListVo
 * and its bound position to the adapter's listener. With no listener set, the click is ignored.
 */
package app.ui.listener;

import android.view.View;

import cn.ixsatro.kaixinzhaohuan.adapter.TreasureAdvertAdapter;
import cn.ixsatro.kaixinzhaohuan.data.model.mall.ResourceSiteListVo;

/**
 * 点击广告监听
 */

public class TreasureAdvertClickListener implements View.OnClickListener {

    public final TreasureAdvertAdapter adapter;
    public final ResourceSiteListVo vo;
    public final int position;

    public TreasureAdvertClickListener(TreasureAdvertAdapter adapter, ResourceSiteListVo vo, int position) {
        this.adapter = adapter;
        this.vo = vo;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // The listener is looked up on each click, so one set after binding is still used.
        if (TreasureAdvertAdapter.getListener(this.adapter) != null) {

            TreasureAdvertAdapter.getListener(this.adapter).onAdvertClick(view,
                    this.vo, position);
        }
    }
}
