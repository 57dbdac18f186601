/*
 * After the dice throw view animation ends, resets the ring view's animation, stores the rolled
 * step count, shows the die face for it and starts the ring movement with the callback.
 */
package app.ui.dice.anim;

import android.view.animation.Animation;

import app.net.ResponseCallback;
import cn.ixsatro.kaixinzhaohuan.ui.widget.DiceRectangularRingView;

public class DiceAnimationEndListener implements Animation.AnimationListener {
    public final DiceRectangularRingView ringView;
    public final int moveSteps;
    public final ResponseCallback callback;

    public DiceAnimationEndListener(DiceRectangularRingView ringView, int moveSteps, ResponseCallback callback) {
        this.ringView = ringView;
        this.moveSteps = moveSteps;
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        ringView.resetAnimation();
        ringView.setMoveSteps(moveSteps);
        // getMoveSteps() - 1 picks the face, so 6 selects diceImages[5]; a value below 1 or past
        // the array length throws.
        ringView.ivThrow.setImageResource(ringView.diceImages[ringView.getMoveSteps() - 1]);
        ringView.animateTo(callback);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
