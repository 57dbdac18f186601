package app.anim;

import android.view.View;
import android.view.animation.Animation;

import cn.third.shoppinganim.AnimManager;

public class ViewAnimListener implements Animation.AnimationListener {
    public final AnimManager manager;
    public final View view;

    public ViewAnimListener(AnimManager manager, View view) {
        this.manager = manager;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        view.setVisibility(View.VISIBLE);
        // AnimManager.getListener(manager) may return null, so it is checked before every call.
        if (AnimManager.getListener(manager) != null) {
            AnimManager.getListener(manager).onAnimStart(manager);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // On end the view is hidden and every child of AnimManager.getAnimLayout(manager) removed, before the
        // callbacks run.
        view.setVisibility(View.GONE);
        AnimManager.getAnimLayout(manager).removeAllViews();
        if (AnimManager.getListener(manager) != null) {
            AnimManager.getListener(manager).onAnimEnd(manager);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
