/*
 * Keeps an ordered list of live activities, fed by an ActivityTrackerCallbacks instance that the
 * constructor wires to this stack and that registerCallbacks hands to the Application. Each
 * activity appears once, in creation order, except that the most recently resumed one is moved to
 * the end. Callers read the list to finish every activity or to test for a match.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityStack
{
    public final Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    public List<Activity> activities;
    public static ActivityStack instance;

    public ActivityStack()
    {
        lifecycleCallbacks = new ActivityTrackerCallbacks(this);
        // Copy-on-write storage lets finishAll and hasActivity loop over a snapshot while
        // lifecycle callbacks add or remove entries.
        activities = new CopyOnWriteArrayList<>();
    }

    public static ActivityStack getInstance()
    {
        if (instance == null)
        {
            synchronized (ActivityStack.class)
            {
                if (instance == null)
                    instance = new ActivityStack();
            }
        }

        return instance;
    }

    public void registerCallbacks(Application context)
    {
        if (context != null)
            context.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public List<Activity> getActivities()
    {
        return activities;
    }

    public final void addActivity(Activity activity)
    {
        if (activity == null)
            return;
        // Duplicates are dropped so that resume reordering never leaves two entries; new entries
        // always go to the end.
        if (activities.contains(activity))
            return;
        activities.add(activity);
    }

    public final void removeActivity(Activity activity)
    {
        activities.remove(activity);
    }

    public void finishAll()
    {
        for (Activity a : activities)
            a.finish();
    }

    public boolean hasActivity(String activityClassName)
    {
        if (TextUtils.isEmpty(activityClassName))
            return false;

        for (Activity a : activities)
        {
            // Matches on each activity's toString result, not on its class name; null or empty
            // input returns false.
            if (a.toString().equals(activityClassName))
                return true;
        }

        return false;
    }

}
