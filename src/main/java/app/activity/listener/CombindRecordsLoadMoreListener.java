/*
 * Load-more handler for the compound records list. It requests the page after the activity's
 * current page with refresh off, so current page 3 fetches page 4.
 */
package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.CombindRecordsActivity;

import com.custom.widget.MyRecyclerView;

public class CombindRecordsLoadMoreListener implements MyRecyclerView.OnLoadMoreListener {

    public final CombindRecordsActivity activity;

    public CombindRecordsLoadMoreListener(CombindRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        CombindRecordsActivity.requestRecords(activity, false, CombindRecordsActivity.getCurrentPage(activity) + 1);
    }

}
