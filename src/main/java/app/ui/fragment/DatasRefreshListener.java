/*
 * Forwards each pull-to-refresh gesture to DatasFragment.loadFirstPage for the fragment given at
 * construction.
 */
package app.ui.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.ixsatro.kaixinzhaohuan.ui.fragment.DatasFragment;

public class DatasRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final DatasFragment fragment;

    public DatasRefreshListener(DatasFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        DatasFragment.loadFirstPage(fragment);
    }
}
