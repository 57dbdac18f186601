package app.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.api.request.ApiRequests;
import common.core.time.ServerTimeManager;
import app.util.Logger;
import core.util.TimeUtil;

/**
 * Records when the app leaves the foreground and refreshes global data on the first start after a
 * day change.
 */
public class ForegroundTracker {
    public static final ForegroundTracker INSTANCE = new ForegroundTracker();

    public boolean inBackground = false;
    public int activityCount = 0;

    public static ForegroundTracker getInstance() {
        return INSTANCE;
    }

    public final void onActivityStopped(Activity activity) {
        inBackground = true;
        // ServerTimeManager supplies the time, so the day check does not depend on the device clock.
        AppPrefs.setLeaveAppTime(activity, ServerTimeManager.getInstance().now());
    }

    public void register(Application app) {
        app.registerActivityLifecycleCallbacks(new ForegroundLifecycleCallbacks(this));
    }

    public final void onActivityStarted(Activity activity) {
        inBackground = false;
        checkNewDay(activity);
    }

    public final void checkNewDay(Context context) {
        // Compares the last stored stop time with the current server time.
        boolean isSameDay = TimeUtil.isSameDay(
                AppPrefs.getLeaveAppTime(context),
                ServerTimeManager.getInstance().now()
        );
        Logger.log("checkDifferentDay isTheSameDay: " + isSameDay);

        // Global info and the user info are reloaded only when the day has changed.
        if (!isSameDay) {
            AppUtils.loadGlobalInfo(context);
            ApiRequests.loadUserInfo(context);
        }
    }
}
