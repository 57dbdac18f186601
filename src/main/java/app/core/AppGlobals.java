/*
 * Holds process-wide static state: two contexts, build and channel settings, screen size, a lazily
 * made main-thread handler and a list of change listeners. The resource and language helpers all
 * read appContext, so setAppContext must run before any of them or they throw a
 * NullPointerException. The build checks compare buildType against fixed strings, which
 * setBuildType or setDebug fill in.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import core.util.SpHelper;

import java.util.ArrayList;
import java.util.List;

public class AppGlobals
{
    /**
     * Holds whatever context was passed to setContext, unlike appContext, which is reduced to the
     * application context.
     */
    public static Context context;
    public static Context appContext;

    public static String baseUrl;
    public static String buildType;
    public static boolean enabled;
    public static String channelCode;

    public static int screenHeight;
    public static int screenWidth;
    public static Handler mainHandler;
    public static List<ChangeListener> listeners = new ArrayList<>();
    public static List<Object> pendingObjects = new ArrayList<>();

    public static void setContext(Context context)
    {
        AppGlobals.context = context;
    }

    public static Handler getMainHandler()
    {
        // Created on first use and bound to the main looper, so posted work runs on the UI thread
        // whichever thread calls this first.
        if (mainHandler == null)
            mainHandler = new Handler(Looper.getMainLooper());
        return mainHandler;
    }

    public static void setAppContext(Context context)
    {
        // Storing the application context keeps a passed activity from being retained; a null
        // argument throws here.
        AppGlobals.appContext = context.getApplicationContext();
    }

    public static Context getAppContext()
    {
        return appContext;
    }

    public static Drawable getDrawableById(int drawableId) {
        return AppGlobals.getAppContext().getResources().getDrawable(drawableId);
    }


    public static int getColorById(int id) {
        return AppGlobals.getAppContext().getResources().getColor(id);
    }

    public static Context getContext() {
        return context;
    }

    public static String getStringById(int id) {
        return AppGlobals.getAppContext().getString(id);
    }

    public static String getFormattedString(int resId, Object... args) {
        return AppGlobals.getAppContext().getString(resId, args);
    }

    public static void setChannelCode(String code) {
        AppGlobals.channelCode = code;
    }

    public static void setBuildType(String buildType) {
        AppGlobals.buildType = buildType;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Null or any other build type yields false.
     */
    public static boolean isDebugOrDev() {
        return "debug".equals(buildType) || "dev".equals(buildType);
    }

    public static boolean isDebug() {
        return "debug".equals(buildType);
    }

    /**
     * The build's debug flag (BuildFlags.DEBUG), kept as the build type that isDebug reads.
     */
    public static void setDebug(boolean debug) {
        setBuildType(debug ? "debug" : "release");
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        AppGlobals.enabled = enabled;
    }

    public static String getLanguage() {
        // Reads a stored string preference through SpHelper under this key.
        return SpHelper.getString(AppGlobals.getAppContext(), "FuchengMultilingual");
    }

    public static List<ChangeListener> getListeners()
    {
        // Returns the live list, so changes made through it are seen by addListener and
        // removeListener.
        return listeners;
    }

    public static void addListener(ChangeListener listener)
    {
        // A listener already present is not added again; removeListener likewise does nothing for
        // one that is absent.
        if (listeners.contains(listener))
            return;
        listeners.add(listener);
    }

    public static void removeListener(ChangeListener listener)
    {
        if (listeners.contains(listener))
            listeners.remove(listener);
    }

    public interface ChangeListener
    {
        void onChanged();
    }
}
