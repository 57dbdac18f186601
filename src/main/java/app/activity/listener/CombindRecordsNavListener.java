/*
 * Title bar handler for the compound records screen. Back finishes the activity directly, and the
 * right-hand button has an empty override, so it does nothing.
 */
package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.CombindRecordsActivity;
import cn.ixsatro.kaixinzhaohuan.ui.widget.TitleNavigationbar;

public class CombindRecordsNavListener extends TitleNavigationbar.TitleNavigationAdapter {

    public final CombindRecordsActivity activity;

    public CombindRecordsNavListener(CombindRecordsActivity activity) {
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
