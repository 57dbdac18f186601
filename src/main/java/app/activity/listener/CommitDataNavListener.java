/*
 * Title bar handler for the commit data screen. Back goes through onBackPressed rather than
 * finish, so any back logic the activity defines still runs.
 */
package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.CommitDataActivity;
import cn.ixsatro.kaixinzhaohuan.ui.widget.TitleNavigationbar;

public class CommitDataNavListener extends TitleNavigationbar.TitleNavigationAdapter {

    public final CommitDataActivity activity;

    public CommitDataNavListener(CommitDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBack() {
        activity.onBackPressed();
    }

}
