/*
 * Acts only on confirmation of a BaseDialog, calling TurntableActivity's static increaseTimesOf
 * for the held activity; every other dialog callback is inherited from DialogCallback.
 */
package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.TurntableActivity;

import app.ui.dialog2.BaseDialog;

public class TurntableNoChanceListener extends BaseDialog.DialogCallback {

    public final TurntableActivity activity;

    public TurntableNoChanceListener(TurntableActivity activity) {
        this.activity = activity;
    }

    /**
     * When the dialog is confirmed, increases the activity's draw times.
     */
    @Override
    public void onConfirm() {
        TurntableActivity.increaseTimesOf(activity);
    }

}
