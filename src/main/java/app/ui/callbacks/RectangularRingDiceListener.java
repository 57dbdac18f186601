/*
 * Connects the dice ring view's events to the dice activity. Lack of strength opens the
 * no-opportunity dialog, add-strength starts the strength ad, and roll starts the roll request.
 * When the view reports stop, dice data is requested again, the same refresh that CallRiceCallback
 * and GiftRewardCallback trigger.
 */
package app.ui.callbacks;

import cn.ixsatro.kaixinzhaohuan.ui.activity.RectangularRingDiceActivity;
import cn.ixsatro.kaixinzhaohuan.ui.widget.DiceRectangularRingView;

public class RectangularRingDiceListener implements DiceRectangularRingView.DiceDelegate {
    public final RectangularRingDiceActivity activity;

    public RectangularRingDiceListener(RectangularRingDiceActivity activity) {
        this.activity = activity;
    }

    @Override public void onInsufficientStrength() {
        RectangularRingDiceActivity.triggerNoOpportunityDialog(this.activity);
    }

    @Override public void onAddStrength() {
        RectangularRingDiceActivity.triggerStrengthAd(this.activity);
    }

    @Override public void onStop() {
        RectangularRingDiceActivity.triggerDiceData(this.activity);
    }

    @Override public void onRoll() {
        RectangularRingDiceActivity.triggerRollDice(this.activity);
    }
}
