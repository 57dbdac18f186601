/*
 * Handles taps on search result goods: plain item taps are ignored, the operation button composes
 * the goods, and the favorite button sends an attention request.
 */
package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.SearchActivity;
import cn.ixsatro.kaixinzhaohuan.adapter.MallListAdapter;
import cn.ixsatro.kaixinzhaohuan.data.model.mall.GoodsListVo;

import app.api.request.ApiRequests;
import app.reward.CompositeHelper;

public class SearchItemListener implements MallListAdapter.OnMallItemClickListener {

  public final SearchActivity activity;

  public SearchItemListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemClick(GoodsListVo goods, int position) {
  }

  @Override public void onOperationClick(GoodsListVo goods, int position) {
    CompositeHelper.composeGoods(SearchActivity.getHostActivity(this.activity), goods, position);
  }

  @Override public void onFavoriteClick(GoodsListVo goods, int position) {
    // The goods and its position are kept in the callback so the result can choose its toast by
    // state and refresh only that row.
    ApiRequests.setGoodsAttention(SearchActivity.getHostActivity(this.activity), goods,
        new SearchFavoriteCallback(this, goods, position));
  }
}
