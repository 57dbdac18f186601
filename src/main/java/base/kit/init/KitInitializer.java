/*
 * Stores the context in AppGlobals only when none is set yet, so an earlier value is kept.
 */
package base.kit.init;

import android.content.Context;

import app.core.AppGlobals;

/**
 * Prepares the helper kit. Its helpers read the application context from AppGlobals.
 */
public class KitInitializer {

    public static void init(Context context) {
        if (AppGlobals.getAppContext() == null) {
            AppGlobals.setAppContext(context);
        }
    }
}
