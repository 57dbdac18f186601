/*
 * Finishes a favorite toggle from the search results: after the request reports through onFailure,
 * it shows a toast that depends on the goods' favorite state and redraws that one row in the mall
 * adapter.
 */
package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.activity.SearchActivity;
import cn.ixsatro.kaixinzhaohuan.data.model.mall.GoodsListVo;

import app.core.AppGlobals;
import app.core2.util.ToastUtil;
import app.net.ResponseCallback;

import com.custom.http.ResponseBean;

public class SearchFavoriteCallback implements ResponseCallback {

  public final SearchItemListener owner;
  public final GoodsListVo goods;
  public final int position;

  public SearchFavoriteCallback(SearchItemListener owner, GoodsListVo goods, int position) {
    this.owner = owner;
    this.goods = goods;
    this.position = position;
  }

  @Override public void onResponse(ResponseBean response) {
  }

  @Override public void onFailure(Object data) {
    // Reads isFavorite when the result arrives: favorite goods show the added message, and any
    // other goods show the cancelled one.
    if (goods.isFavorite()) {
      ToastUtil.show(AppGlobals.getStringById(R.string.mall_do_favorite));
    } else {
      ToastUtil.show(AppGlobals.getStringById(R.string.mall_cancel_favorite));
    }
    SearchActivity.getMallAdapterOf(owner.activity).notifyItemChanged(position);
  }
}
