/*
 * Listener for the AnimManager flight in CartAnimDialog. When the flight starts it hides the
 * dialog's startImage. When the flight ends it bounces endImage into place, and an
 * AnimEndDismisser closes the dialog after that bounce.
 */
package app.ui.dialog;

import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;

import cn.third.shoppinganim.AnimManager;

/**
 * 飞行动画开始时隐藏原来的图片，
 * 结束时让目标图片回弹，回弹结束后让dialog消失
 * */
public class AnimCallback implements AnimManager.AnimListener {
    /**
     * The dialog whose two images this listener drives; AnimEndDismisser also reads it to dismiss
     * the dialog.
     */
    public final CartAnimDialog dialog;

    public AnimCallback(CartAnimDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimStart(AnimManager animManager) {
        //原来的View 隐藏
        dialog.startImage.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimEnd(AnimManager animManager) {
        //给ImageView 弄个上下移动的动画
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 20, 0);
        //回弹
        translateAnimation.setInterpolator(new BounceInterpolator());

        // TranslateAnimation(0, 0, 20, 0) moves endImage from 20 pixels below its place back to
        // its place, and the bounce interpolator settles it over 700 ms.
        translateAnimation.setDuration(700);
        dialog.endImage.startAnimation(translateAnimation);

        //动画结束后，让dialog 消失
        translateAnimation.setAnimationListener(new AnimEndDismisser(this));
    }



}
