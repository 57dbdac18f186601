package app.ui.callbacks;

import app.core.AppGlobals;
import cn.ixsatro.kaixinzhaohuan.ui.activity.MainActivity;

public class MainActionCallback implements AppGlobals.ChangeListener {
    public final MainActivity activity;

    public MainActionCallback(MainActivity activity) {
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
