/*
 * Switches the main screen's tab when the bottom navigation reports a new selection, passing true
 * as the third argument. Tapping the tab that is already selected is ignored.
 */
package app.ui.callbacks;

import cn.ixsatro.kaixinzhaohuan.ui.activity.MainActivity;
import cn.ixsatro.kaixinzhaohuan.ui.widget.NavigationbarBottom;

public class MainNavigationListener implements NavigationbarBottom.OnTabSelectListener {
    public final MainActivity activity;

    public MainNavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override public void onTabSelected(int position) {
        MainActivity.switchTab(this.activity,position, true);
    }

    @Override public void onTabReselected(int position) {

    }
}
