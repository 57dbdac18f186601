/*
 * Routes taps on a mall list row to actions on the fragment's host activity. The operation button
 * starts goods composition. The favorite button sends a favorite request, whose reply goes to a
 * FavoriteResultCallback that holds this listener. Both buttons first record the mall tab as the
 * current site, and plain row taps do nothing.
 */
package app.fragment.listener;

import cn.ixsatro.kaixinzhaohuan.adapter.MallListAdapter;
import cn.ixsatro.kaixinzhaohuan.data.model.mall.GoodsListVo;
import cn.ixsatro.kaixinzhaohuan.fragment.MallDatasFragment;

import app.common.SiteManager;
import app.api.request.ApiRequests;
import app.reward.CompositeHelper;

public class MallItemClickListener implements MallListAdapter.OnMallItemClickListener {
    public final MallDatasFragment fragment;

    public MallItemClickListener(MallDatasFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(GoodsListVo goodsListVo, int position) {
    }

    @Override
    public void onOperationClick(GoodsListVo goods, int position) {
        SiteManager.getInstance().recordMallTabSite(MallDatasFragment.getHostActivity(fragment));
        CompositeHelper.composeGoods(MallDatasFragment.getHostActivity(fragment), goods, position);
    }

    @Override
    public void onFavoriteClick(GoodsListVo goods, int position) {
        SiteManager.getInstance().recordMallTabSite(MallDatasFragment.getHostActivity(fragment));
        // This listener is passed so the callback can reach the fragment and refresh its adapter
        // afterwards.
        ApiRequests.setGoodsAttention(fragment.getContext(), goods, new FavoriteResultCallback(this, goods));
    }
}
