/*
 * Turns per-activity start and stop events into app-wide foreground and background events by
 * keeping a running count of started activities in the tracker's activityCount field. Only the
 * 0-to-1 and 1-to-0 transitions reach the tracker, and all other lifecycle events are ignored.
 */
package app.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts started activities for ForegroundTracker: the first start brings the app to the
 * foreground, the last stop sends it to the background.
 */
public class ForegroundLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final ForegroundTracker tracker;

    public ForegroundLifecycleCallbacks(ForegroundTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment tests the old value: with a count of 0 the check is true and the
        // count becomes 1. When one activity opens another, the new one starts before the old one
        // stops, so the count goes 1, 2, 1 and no event fires.
        if (tracker.activityCount++ == 0) {
            tracker.onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The pre-decrement tests the new value: a count of 1 drops to 0 and fires the background
        // event.
        if (--tracker.activityCount == 0) {
            tracker.onActivityStopped(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
