package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.TurntableActivity;
import cn.ixsatro.kaixinzhaohuan.ui.activity.MainActivity;

import app.ui.dialog2.BaseDialog;

public class TurntableExitListener extends BaseDialog.DialogCallback {

    public final TurntableActivity activity;

    public TurntableExitListener(TurntableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // The main screen is started on the treasure tab before this activity finishes.
        MainActivity.startAtTreasure(TurntableActivity.getHostActivity(activity));
        activity.finish();
    }

}
