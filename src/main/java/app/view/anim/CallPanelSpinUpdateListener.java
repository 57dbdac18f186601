/*
 * Update listener of the spin animation; each frame casts the animated value to float, so the
 * animator must produce Float values, and passes it to rotateBy.
 */
package app.view.anim;

import android.animation.ValueAnimator;

import cn.ixsatro.kaixinzhaohuan.view.CallPanelView;

/**
 * 旋转动画进度：图标按角度偏移绕面板转动
 */
public class CallPanelSpinUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CallPanelView view;

    public CallPanelSpinUpdateListener(CallPanelView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        CallPanelView.rotateBy(view, (float) animation.getAnimatedValue());
    }
}
