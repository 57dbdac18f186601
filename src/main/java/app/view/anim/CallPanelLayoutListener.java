/*
 * Global-layout listener that waits until the panel image has a non-zero width, then removes
 * itself, sets the circle radius to half that width and stores the icons' starting angles, e.g.
 * width 300 gives radius 150.
 */
package app.view.anim;

import android.view.ViewTreeObserver;

import cn.ixsatro.kaixinzhaohuan.view.CallPanelView;

/**
 * 面板首次布局完成后：以面板半径作为图标环绕半径，并记录各图标的初始角度
 */
public class CallPanelLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CallPanelView view;

    public CallPanelLayoutListener(CallPanelView view) {
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        int width = CallPanelView.getPanelImage(view).getWidth();
        if (width <= 0) {
            return;
        }
        // 只记录一次，旋转时的重新布局不能覆盖初始角度
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        CallPanelView.setCircleRadius(view, width / 2);
        CallPanelView.storeAngles(view);
    }
}
