/*
 * Lifecycle listener of the spin animation: start marks the panel as rotating and end launches the
 * collapse, so the rotating flag stays true through both animations until the collapse ends.
 */
package app.view.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import cn.ixsatro.kaixinzhaohuan.view.CallPanelView;

/**
 * 旋转动画：开始时标记旋转中，结束后开始收拢
 */
public class CallPanelSpinListener extends AnimatorListenerAdapter {
    public final CallPanelView view;

    public CallPanelSpinListener(CallPanelView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        CallPanelView.setRotating(view, true);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        CallPanelView.startCollapse(view);
    }
}
