/*
 * Listens to the turntable panel's animation and logs its start and end under the activity's log
 * tag; when the animation ends, it asks the activity to show the prize list.
 */
package app.activity.listener;

import android.view.animation.Animation;

import cn.ixsatro.kaixinzhaohuan.activity.TurntableActivity;
import cn.ixsatro.kaixinzhaohuan.view.TurntablePanelView;

import app.util.Logger;

public class TurntableAnimationListener extends TurntablePanelView.AnimationAdapter {

    public final TurntableActivity activity;

    public TurntableAnimationListener(TurntableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        Logger.log(TurntableActivity.getLogTag(activity), "onAnimationStart()");
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Logger.log(TurntableActivity.getLogTag(activity), "onAnimationEnd()");
        // The prize list is only shown once the animation has ended.
        TurntableActivity.showPrizeListOf(activity);
    }

}
