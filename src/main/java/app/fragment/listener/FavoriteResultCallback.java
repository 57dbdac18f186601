/*
 * Handles the reply to a favorite toggle request: its failure handler shows a toast chosen from
 * the goods item's favorite flag, then has the mall fragment, reached through the click listener,
 * refresh its adapter.
 */
package app.fragment.listener;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.data.model.mall.GoodsListVo;

import app.core.AppGlobals;
import app.net.ResponseCallback;
import app.core2.util.ToastUtil;

import com.custom.http.ResponseBean;

public class FavoriteResultCallback implements ResponseCallback {
    public final MallItemClickListener itemListener;
    public final GoodsListVo goods;

    public FavoriteResultCallback(MallItemClickListener itemListener, GoodsListVo goods) {
        this.itemListener = itemListener;
        this.goods = goods;
    }

    @Override
    public void onResponse(ResponseBean bean) {
    }

    @Override
    public void onFailure(Object data) {
        // The message depends on the flag the goods object holds when the callback runs, not on
        // anything in the payload.
        if (goods.isFavorite()) {
            ToastUtil.show(AppGlobals.getStringById(R.string.mall_do_favorite));
        } else {
            ToastUtil.show(AppGlobals.getStringById(R.string.mall_cancel_favorite));
        }

        itemListener.fragment.refreshAdapter();
    }
}
