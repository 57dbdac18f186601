/*
 * End listener of CallPanelView's collapse animation: it clears the rotating flag first, so the
 * panel no longer counts as spinning when the callback's onFinished runs, and skips the callback
 * when none is set.
 */
package app.view.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import cn.ixsatro.kaixinzhaohuan.view.CallPanelView;

/**
 * 收拢动画结束：旋转结束，通知面板回调（发起抽卡）
 */
public class CallPanelCollapseListener extends AnimatorListenerAdapter {
    public final CallPanelView view;

    public CallPanelCollapseListener(CallPanelView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        CallPanelView.setRotating(view, false);
        if (CallPanelView.getCallback(view) != null) {
            CallPanelView.getCallback(view).onFinished();
        }
    }
}
