/*
 * Swipe-to-refresh handler for the friends list. Every pull fetches page 1 with refresh set, so
 * paging starts over from the beginning.
 */
package app.activity.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.ixsatro.kaixinzhaohuan.activity.FriendsActivity;

public class FriendsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final FriendsActivity activity;

    public FriendsRefreshListener(FriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        FriendsActivity.fetchFriendsPage(activity, true, 1);
    }

}
