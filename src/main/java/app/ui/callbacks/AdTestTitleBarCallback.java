/*
 * Sends the ad-test screen's title-bar back button to the activity's normal back handling. The
 * right button does nothing.
 */
package app.ui.callbacks;

import cn.ixsatro.kaixinzhaohuan.ui.activity.AdTestActivity;
import cn.ixsatro.kaixinzhaohuan.ui.widget.TitleNavigationbar;

public class AdTestTitleBarCallback extends TitleNavigationbar.TitleNavigationAdapter {
    public final AdTestActivity activity;

    public AdTestTitleBarCallback(AdTestActivity activity) {
        this.activity = activity;
    }

    @Override public void onBack() {
        // Calls onBackPressed rather than finish, so any back handling the activity overrides
        // still runs.
        this.activity.onBackPressed();
    }

    @Override public void onRightClick() {

    }
}
