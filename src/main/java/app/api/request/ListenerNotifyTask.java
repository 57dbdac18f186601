/*
 * Runnable that calls onChanged on each non-null entry of a raw listener list. Null entries are
 * skipped, and every other entry must be an AppGlobals.ChangeListener, or the cast throws.
 */
package app.api.request;

import java.util.List;

import app.core.AppGlobals;

/**
 * 监听器通知
 *
 */
public class ListenerNotifyTask implements Runnable {
    public final RequestCallback owner;
    public final List listeners;
    public ListenerNotifyTask(RequestCallback owner,List listeners){
        this.owner = owner;
        this.listeners = listeners;
    }
    @Override
    public void run() {
        for (Object listener : listeners) {
            if (listener != null){
                ((AppGlobals.ChangeListener)listener).onChanged();
            }
        }
    }
}
