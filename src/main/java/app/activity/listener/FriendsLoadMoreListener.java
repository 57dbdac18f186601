/*
 * Load-more handler for the friends list. It fetches the page after the current one with refresh
 * off, so current page 2 requests page 3.
 */
package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.FriendsActivity;

import com.custom.widget.MyRecyclerView;

public class FriendsLoadMoreListener implements MyRecyclerView.OnLoadMoreListener {

    public final FriendsActivity activity;

    public FriendsLoadMoreListener(FriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        FriendsActivity.fetchFriendsPage(activity, false, FriendsActivity.getCurrentPage(activity) + 1);
    }

}
