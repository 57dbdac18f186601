/*
 * Mirrors activity lifecycle events into an ActivityStack. Creation appends, destruction removes,
 * and resume moves the activity to the end, so the last entry is the one most recently resumed;
 * all other events are ignored.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityTrackerCallbacks implements Application.ActivityLifecycleCallbacks
{
    public final ActivityStack stack;

    public ActivityTrackerCallbacks(ActivityStack stack)
    {
        this.stack = stack;
    }

    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState)
    {
        stack.addActivity(activity);
    }

    public void onActivityStarted(@NonNull Activity activity)
    {
        // ignore
    }

    public void onActivityResumed(@NonNull Activity activity)
    {
        // Reorders only entries that are already tracked and not yet last: with [A, B, C],
        // resuming A gives pos 0 and size 3, so A is removed and re-added to yield [B, C, A].
        int pos = stack.getActivities().indexOf(activity);
        if (pos < 0) return;

        int sz = stack.getActivities().size();
        if (sz < 1) return;
        if (pos == sz - 1) return;

        stack.removeActivity(activity);
        stack.addActivity(activity);
    }

    public void onActivityPaused(@NonNull Activity activity)
    {
        // ignore
    }

    public void onActivityStopped(@NonNull Activity activity)
    {
        // ignore
    }

    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState)
    {
        // ignore
    }

    public void onActivityDestroyed(@NonNull Activity activity)
    {
        stack.removeActivity(activity);
    }
}
