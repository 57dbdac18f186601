/*
 * Title bar handler for the name editing screen. Back finishes the activity directly, and the
 * right-hand button calls UpdateNameActivity.submitName to send the entered name.
 */
package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.UpdateNameActivity;
import cn.ixsatro.kaixinzhaohuan.ui.widget.TitleNavigationbar;

public class UpdateNameNavListener extends TitleNavigationbar.TitleNavigationAdapter {

    public final UpdateNameActivity activity;

    public UpdateNameNavListener(UpdateNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBack() {
        activity.finish();
    }

    @Override
    public void onRightClick() {
        UpdateNameActivity.submitName(activity);
    }

}
