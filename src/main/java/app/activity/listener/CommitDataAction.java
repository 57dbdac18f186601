package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.CommitDataActivity;

import app.dialog.MessageDialog;

public class CommitDataAction extends MessageDialog.EmptyCallback {

    public final CommitDataActivity activity;

    public CommitDataAction(CommitDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // Only confirm is handled; it calls callSuperOnBackPressed.
        CommitDataActivity.callSuperOnBackPressed(activity);
    }

}
