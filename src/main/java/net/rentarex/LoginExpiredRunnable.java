/*
 * Runs on the main thread and calls onChanged on each non-null AppGlobals.ChangeListener in the
 * list captured by notifyLoginExpired; the raw list is cast without a check.
 */
package net.rentarex;

import app.core.AppGlobals;

import java.util.List;

public class LoginExpiredRunnable implements Runnable {
    public final HttpCallback owner;
    public final List listeners;

    public LoginExpiredRunnable(HttpCallback owner, List listeners) {
        this.owner = owner;
        this.listeners = listeners;
    }

    @Override
    public void run() {
        for (AppGlobals.ChangeListener listener : (List<AppGlobals.ChangeListener>) listeners) {
            if (listener != null) {
                listener.onChanged();
            }
        }
    }
}
