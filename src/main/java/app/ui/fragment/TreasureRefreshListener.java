/*
 * Forwards each pull-to-refresh gesture to TreasureFragment.reloadTasksOf for the fragment passed
 * at construction.
 */
package app.ui.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.ixsatro.kaixinzhaohuan.ui.fragment.TreasureFragment;

public class TreasureRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final TreasureFragment fragment;

    public TreasureRefreshListener(TreasureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        TreasureFragment.reloadTasksOf(fragment);
    }
}
