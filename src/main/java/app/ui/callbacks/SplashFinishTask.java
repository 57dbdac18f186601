/*
 * A Runnable that clears every view from the activity's splash container and then finishes the
 * activity, so whoever posts it chooses when the splash screen closes.
 */
package app.ui.callbacks;

import cn.ixsatro.kaixinzhaohuan.ui.activity.SplashAdActivity;

public class SplashFinishTask implements Runnable {

    public final SplashAdActivity activity;

    public SplashFinishTask(SplashAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SplashAdActivity.getSplashContainer(activity).removeAllViews();
        activity.finish();
    }
}
