/*
 * Title bar handler for the give records screen. Back finishes the activity at once, and the
 * right-hand button has an empty override, so taps do nothing.
 */
package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.GiveRecordsActivity;
import cn.ixsatro.kaixinzhaohuan.ui.widget.TitleNavigationbar;

public class GiveRecordsNavListener extends TitleNavigationbar.TitleNavigationAdapter {

    public final GiveRecordsActivity activity;

    public GiveRecordsNavListener(GiveRecordsActivity activity) {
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
