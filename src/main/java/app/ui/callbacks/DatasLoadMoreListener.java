/*
 * Loads the next page when the recycler view asks for more: it reads the activity's current page
 * and requests page + 1 with refresh false, so page 3 requests page 4.
 */
package app.ui.callbacks;

import cn.ixsatro.kaixinzhaohuan.ui.activity.DatasActivity;
import com.custom.widget.MyRecyclerView;

public class DatasLoadMoreListener implements MyRecyclerView.OnLoadMoreListener {
    public final DatasActivity activity;

    public DatasLoadMoreListener(DatasActivity activity) {
        this.activity = activity;
    }

    @Override public void onLoadMore() {
        DatasActivity.loadData(this.activity, false,DatasActivity.getPage(this.activity)+1);
    }
}
