/*
 * Update listener of the collapse animation; each frame casts the animated value to int, so the
 * animator must produce Integer values, and stores it as the icon radius.
 */
package app.view.anim;

import android.animation.ValueAnimator;

import cn.ixsatro.kaixinzhaohuan.view.CallPanelView;

/**
 * 收拢动画进度：图标环绕半径逐渐缩小到 0
 */
public class CallPanelCollapseUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CallPanelView view;

    public CallPanelCollapseUpdateListener(CallPanelView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        CallPanelView.setIconRadius(view, (int) animation.getAnimatedValue());
    }
}
