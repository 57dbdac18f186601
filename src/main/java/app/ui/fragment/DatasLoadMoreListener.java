/*
 * Loads more rows for DatasFragment when the list asks for them by requesting page getPageIndex +
 * 1 with the flag false. For example, index 2 requests page 3.
 */
package app.ui.fragment;

import cn.ixsatro.kaixinzhaohuan.ui.fragment.DatasFragment;

import com.custom.widget.MyRecyclerView;

public class DatasLoadMoreListener implements MyRecyclerView.OnLoadMoreListener {
    public final DatasFragment fragment;

    public DatasLoadMoreListener(DatasFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        DatasFragment.requestPage(fragment,  false, DatasFragment.getPageIndex(fragment) + 1);
    }
}
