/*
 * Bridges AppGlobals change notifications to MainActivity: the listener keeps one activity and
 * forwards each onChanged to the static handleLoginExpired with that activity.
 */
package app.ui.callbacks;

import app.core.AppGlobals;
import cn.ixsatro.kaixinzhaohuan.ui.activity.MainActivity;

public class MainLoginExpiredListener implements AppGlobals.ChangeListener {
    public final MainActivity activity;

    public MainLoginExpiredListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Every change notification is treated as an expired login and handed to the activity.
     */
    @Override
    public void onChanged() {
        MainActivity.handleLoginExpired(this.activity);
    }
}
