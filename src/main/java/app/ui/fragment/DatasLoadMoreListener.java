package app.ui.fragment;

import cn.ixsatro.kaixinzhaohuan.ui.fragment.DatasFragment;

import com.custom.widget.MyRecyclerView;

public class DatasLoadMoreListener implements MyRecyclerView.OnLoadMoreListener {
    public final DatasFragment fragment3;

    public DatasLoadMoreListener(DatasFragment fragment3) {
        this.fragment3 = fragment3;
    }

    @Override
    public void onLoadMore() {
        DatasFragment fragment = fragment3;
        // The next page number is the stored index plus one, so page 2 leads to a request for page
        // 3.
        DatasFragment.requestPage(fragment,  false, DatasFragment.getPageIndex(fragment) + 1);
    }
}
