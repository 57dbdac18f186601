package app.ui.callbacks;

import app.reward.GiftRewardDialogs;
import cn.ixsatro.kaixinzhaohuan.ui.activity.RectangularRingDiceActivity;

public class GiftRewardRunnable implements Runnable {
    public final GiftRewardCallback holder;

    public GiftRewardRunnable(GiftRewardCallback holder) {
        this.holder = holder;
    }

    /**
     * luckyWheelData is read when the runnable runs, not when it is posted. It must be non-null by
     * then.
     */
    @Override public void run() {
        GiftRewardDialogs.showGiftReward(RectangularRingDiceActivity.getHostActivity(this.holder.parent.activity),
                this.holder.parent.activity.luckyWheelData.getList(),
                this.holder.gift,
                "tp008");
    }
}
