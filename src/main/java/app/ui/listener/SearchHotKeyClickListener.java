/*
 * Click handler for one hot-search keyword. It passes the keyword object and its position, both
 * captured when the handler was created, to the adapter's listener. With no listener set, the
 * click does nothing.
 */
package app.ui.listener;

import android.view.View;

import cn.ixsatro.kaixinzhaohuan.adapter.SearchHotKeyAdapter;
import cn.ixsatro.kaixinzhaohuan.data.model.mall.GoodsHotSearchListVo;

public class SearchHotKeyClickListener implements View.OnClickListener {

    public final SearchHotKeyAdapter adapter;
    public final GoodsHotSearchListVo vo;
    public final int position;

    public SearchHotKeyClickListener(SearchHotKeyAdapter adapter, GoodsHotSearchListVo vo, int position) {
        this.adapter = adapter;
        this.vo = vo;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (SearchHotKeyAdapter.getListener(this.adapter) != null) {
            SearchHotKeyAdapter.getListener(this.adapter).onHotKeyClick(this.vo, this.position);
        }
    }
}
