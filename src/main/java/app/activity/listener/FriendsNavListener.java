/*
 * Title bar handler for the friends screen. Back finishes the activity directly, and the
 * right-hand button is overridden to do nothing.
 */
package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.FriendsActivity;
import cn.ixsatro.kaixinzhaohuan.ui.widget.TitleNavigationbar;

public class FriendsNavListener extends TitleNavigationbar.TitleNavigationAdapter {

    public final FriendsActivity activity;

    public FriendsNavListener(FriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBack() {
        activity.finish();
    }

    @Override
    public void onRightClick() {

    }

}
