/*
 * When the watched dialog is dismissed, opens a success reward dialog on the test activity's host.
 * It sets the title image and the receive confirm text, attaches a ReceiveDialogCallback that
 * dismisses the dialog on confirm, requests the express ad with "tp003", then shows the dialog.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import app.core.AppGlobals;
import app.ui.dialog.RewardDialog;
import app.ui.dialog2.BaseDialog;
import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.ui.activity.TestActivity;

public class TestDialogCallback extends BaseDialog.DialogCallback {
    public final TestActivity activity;

    public TestDialogCallback(TestActivity activity) {
        this.activity = activity;
    }

    @Override public void onDismissed(DialogInterface dialog) {

        RewardDialog rewardDialog = new RewardDialog(TestActivity.getHostActivity(this.activity));
        rewardDialog.setTitleImage(R.mipmap.tx_chenggong);
        rewardDialog.setConfirmText(AppGlobals.getStringById(R.string.dialog_composite_receive));
        // The callback is set before show, so confirm is handled from the first display.
        rewardDialog.setCallback(new ReceiveDialogCallback(this,rewardDialog));
        rewardDialog.showExpressAd("tp003");
        rewardDialog.show();
    }
}
