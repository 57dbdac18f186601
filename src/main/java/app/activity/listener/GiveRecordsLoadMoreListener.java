/*
 * Load-more handler for the give records list. It fetches the page after the activity's current
 * page with refresh off, for example page 5 after page 4.
 */
package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.GiveRecordsActivity;

import com.custom.widget.MyRecyclerView;

public class GiveRecordsLoadMoreListener implements MyRecyclerView.OnLoadMoreListener {

    public final GiveRecordsActivity activity;

    public GiveRecordsLoadMoreListener(GiveRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        GiveRecordsActivity.fetchGiveRecordsPage(activity, false, GiveRecordsActivity.getCurrentPage(activity) + 1);
    }

}
