/*
 * Handler that refuses new posts once its destroyed flag is set, returning false instead.
 */
package app.list;

import android.os.Handler;

public class GuardedHandler extends Handler {
    public Object lock = new Object();
    public boolean destroyed = false;

    public boolean postSafely(Runnable runnable) {
        if (destroyed) {
            return false;
        }
        return this.post(runnable);
    }
}
