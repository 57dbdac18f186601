/*
 * Shows the gift reward dialog on the draw activity's host, using the item list from the
 * activity's luckyWheelData, the drawn gift and the fixed string "tp008".
 */
package app.ui.callbacks;

import app.reward.GiftRewardDialogs;
import cn.ixsatro.kaixinzhaohuan.ui.activity.RectangularRingDiceActivity;

public class GiftRewardRunnable implements Runnable {
    public final GiftRewardCallback callback;

    public GiftRewardRunnable(GiftRewardCallback callback) {
        this.callback = callback;
    }

    @Override public void run() {
        // luckyWheelData must be non-null by the time this runs, or getList throws
        // NullPointerException.
        GiftRewardDialogs.showGiftReward(RectangularRingDiceActivity.getHostActivity(this.callback.parent.activity),
                this.callback.parent.activity.luckyWheelData.getList(),
                this.callback.gift,
                "tp008");
    }
}
