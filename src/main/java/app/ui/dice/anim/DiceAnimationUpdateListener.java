/*
 * Highlights the ring cell under an animated int counter. The value wraps modulo
 * positionMap.size(), so 13 with 12 positions gives index 1, and an empty positionMap throws
 * ArithmeticException. selectedSlots holds the indexes already handled in this run, so each index
 * is highlighted once. A new index clears the old selection, marks its view type selected and
 * refreshes the adapter.
 */
package app.ui.dice.anim;

import android.animation.ValueAnimator;

import java.util.Map;

import cn.ixsatro.kaixinzhaohuan.ui.widget.DiceRectangularRingView;

public class DiceAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final DiceRectangularRingView ringView;
    public final Map selectedSlots;

    public DiceAnimationUpdateListener(DiceRectangularRingView ringView, Map selectedSlots) {
        this.ringView = ringView;
        this.selectedSlots = selectedSlots;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int cur = (int) animation.getAnimatedValue();
        int index = cur % ringView.positionMap.size();
        if (selectedSlots.containsKey(index))
            return;
        selectedSlots.put(index, index);
        ringView.clearSelection();
        ringView.viewTypes.get(ringView.positionMap.get(index)).isSelected = true;
        ringView.updateAdapter();
    }
}
