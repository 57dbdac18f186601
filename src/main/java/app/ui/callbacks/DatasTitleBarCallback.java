/*
 * Closes the data list screen from the title-bar back button by finishing the activity directly,
 * without onBackPressed. The right button has no action.
 */
package app.ui.callbacks;

import cn.ixsatro.kaixinzhaohuan.ui.activity.DatasActivity;
import cn.ixsatro.kaixinzhaohuan.ui.widget.TitleNavigationbar;

public class DatasTitleBarCallback extends TitleNavigationbar.TitleNavigationAdapter {
    public final DatasActivity activity;

    public DatasTitleBarCallback(DatasActivity activity) {
        this.activity = activity;
    }

    @Override public void onBack() {
        this.activity.finish();
    }

    @Override public void onRightClick() {

    }
}
