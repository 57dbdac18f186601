/*
 * Continues a gift draw after the ring spin. onFailure schedules a GiftRewardRunnable on the
 * activity's handler 500 ms later and at once requests fresh dice data; onResponse does nothing.
 */
package app.ui.callbacks;

import app.net.ResponseCallback;
import cn.ixsatro.kaixinzhaohuan.data.model.game.GameGiftDto;
import cn.ixsatro.kaixinzhaohuan.ui.activity.RectangularRingDiceActivity;
import com.custom.http.ResponseBean;

public class GiftRewardCallback implements ResponseCallback {
    public final GiftDrawCallback parent;
    public final GameGiftDto gift;

    public GiftRewardCallback(GiftDrawCallback parent, GameGiftDto gift) {
        this.parent = parent;
        this.gift = gift;
    }

    @Override public void onFailure(Object value) {
        // The reward dialog runs only after the delay, so the dice-data request is issued before
        // it.
        RectangularRingDiceActivity.getHandler(this.parent.activity).postDelayed(new GiftRewardRunnable(this),500);
        RectangularRingDiceActivity.triggerDiceData(this.parent.activity);
    }

    @Override public void onResponse(ResponseBean response) {

    }
}
