/*
 * When the list reaches its end, asks the fragment to load the page after its current page index
 * as a non-refresh load; for example, index 2 loads page 3.
 */
package app.fragment.listener;

import cn.ixsatro.kaixinzhaohuan.fragment.MallDatasFragment;

import com.custom.widget.MyRecyclerView;

public class MallLoadMoreListener implements MyRecyclerView.OnLoadMoreListener {
    public final MallDatasFragment fragment;

    public MallLoadMoreListener(MallDatasFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        MallDatasFragment.loadPage(fragment, false, MallDatasFragment.getPageIndex(fragment) + 1);
    }
}
