/*
 * Sends the dialog's confirm to CommitDataActivity's callSuperOnBackPressed for the held activity;
 * every other callback is inherited unchanged from MessageDialog.EmptyCallback.
 */
package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.CommitDataActivity;

import app.dialog.MessageDialog;

public class CommitDataExitListener extends MessageDialog.EmptyCallback {

    public final CommitDataActivity activity;

    public CommitDataExitListener(CommitDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // Only confirm is handled; it calls callSuperOnBackPressed.
        CommitDataActivity.callSuperOnBackPressed(activity);
    }

}
