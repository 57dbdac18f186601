package app.ui.callbacks;

import app.ui.dialog2.BaseDialog;
import cn.ixsatro.kaixinzhaohuan.ui.activity.MainActivity;
import cn.ixsatro.kaixinzhaohuan.ui.activity.RectangularRingDiceActivity;

public class RectangularRingExitCallback extends BaseDialog.DialogCallback {
    public final RectangularRingDiceActivity activity;

    public RectangularRingExitCallback(RectangularRingDiceActivity activity) {
        this.activity = activity;
    }

    /**
     * Starts main at the treasure tab before finishing, so the activity used for the start is still alive
     * at that point.
     */
    @Override public void onConfirm() {
        MainActivity.startAtTreasure(RectangularRingDiceActivity.getHostActivity(this.activity));
        this.activity.finish();
    }
}
