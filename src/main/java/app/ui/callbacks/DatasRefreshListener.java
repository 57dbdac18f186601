/*
 * Restarts the data list at page 1 with refresh true on pull-to-refresh, unlike load-more, which
 * requests the next page without refresh.
 */
package app.ui.callbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.ixsatro.kaixinzhaohuan.ui.activity.DatasActivity;

public class DatasRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final DatasActivity activity;

    public DatasRefreshListener(DatasActivity activity) {
        this.activity = activity;
    }

    @Override public void onRefresh() {
        DatasActivity.loadData(this.activity, true,1);
    }
}
