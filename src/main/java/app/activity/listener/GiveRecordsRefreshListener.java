/*
 * Swipe-to-refresh handler for the give records list. Each pull fetches page 1 with the refresh
 * flag on, resetting paging to the start.
 */
package app.activity.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.ixsatro.kaixinzhaohuan.activity.GiveRecordsActivity;

public class GiveRecordsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final GiveRecordsActivity activity;

    public GiveRecordsRefreshListener(GiveRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        GiveRecordsActivity.fetchGiveRecordsPage(activity, true, 1);
    }

}
