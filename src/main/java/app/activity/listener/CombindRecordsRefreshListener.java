/*
 * Swipe-to-refresh handler for the compound records screen. Each pull requests page 1 with the
 * refresh flag set, so paging starts again from the first page.
 */
package app.activity.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.ixsatro.kaixinzhaohuan.activity.CombindRecordsActivity;

public class CombindRecordsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final CombindRecordsActivity activity;

    public CombindRecordsRefreshListener(CombindRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        CombindRecordsActivity.requestRecords(activity, true, 1);
    }

}
