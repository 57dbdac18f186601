/*
 * Forwards a swipe-to-refresh gesture to the fragment's refreshPage; the listener holds no state
 * besides the fragment.
 */
package app.fragment.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.ixsatro.kaixinzhaohuan.fragment.MallDatasFragment;

public class MallRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MallDatasFragment fragment;

    public MallRefreshListener(MallDatasFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        MallDatasFragment.refreshPage(fragment);
    }
}
