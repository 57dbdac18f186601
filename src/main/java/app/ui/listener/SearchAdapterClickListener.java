/*
 * Click handler for a search result row. It lets the row's ResourceSiteListVo handle the click,
 * using the adapter's context fetched through a static accessor on SearchActivityAdapter.
 */
package app.ui.listener;

import android.view.View;

import cn.ixsatro.kaixinzhaohuan.adapter.SearchActivityAdapter;
import cn.ixsatro.kaixinzhaohuan.data.model.mall.ResourceSiteListVo;

public class SearchAdapterClickListener implements View.OnClickListener {

    public final SearchActivityAdapter adapter;
    public final ResourceSiteListVo vo;

    public SearchAdapterClickListener(SearchActivityAdapter adapter, ResourceSiteListVo vo) {
        this.adapter = adapter;
        this.vo = vo;
    }

    @Override
    public void onClick(View v) {
        this.vo.onClick(SearchActivityAdapter.getContext(this.adapter));
    }
}
