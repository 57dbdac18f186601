/*
 * When the ring animator ends, adds the move steps to the selected index, clears the shared slot
 * animators[0], and calls onFailure(null) when a callback is set. It then empties selectedSlots so
 * the next run highlights every index again. The new index is the plain sum, so 10 plus 4 is
 * passed as 14.
 */
package app.ui.dice.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import java.util.Map;

import app.net.ResponseCallback;
import cn.ixsatro.kaixinzhaohuan.ui.widget.DiceRectangularRingView;

public class DiceAnimatorEndListener extends AnimatorListenerAdapter {
    public final DiceRectangularRingView ringView;
    public final ValueAnimator[] animators;
    public final ResponseCallback callback;
    public final Map selectedSlots;

    public DiceAnimatorEndListener(DiceRectangularRingView ringView, ValueAnimator[] animators, ResponseCallback callback, Map selectedSlots) {
        this.ringView = ringView;
        this.animators = animators;
        this.callback = callback;
        this.selectedSlots = selectedSlots;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ringView.setSelectedIndex(ringView.getSelectedIndex() + ringView.getMoveSteps());
        animators[0] = null;
        if (callback != null)
            callback.onFailure(null);
        selectedSlots.clear();
    }
}
