/*
 * Starts an asynchronous clipboard read for one activity. run hands ClipboardUtils a fresh
 * ClipboardTextCallback that points back to this task, and that callback later reaches the
 * activity through the task.
 */
package app.common;

import android.app.Activity;

import app.core.helper.ClipboardUtils;

/**
 * Reads the clipboard asynchronously. The text comes back through ClipboardTextCallback.onFailure.
 */
public final class ClipboardReadTask implements Runnable {
    /**
     * Read by the callback through its host field, so the activity stays referenced for as long as
     * the task or its callback is held.
     */
    public final Activity activity;


    public ClipboardReadTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Each run makes a new callback, so running the task twice starts two independent reads.
        ClipboardUtils.readClipboardAsync(activity, new ClipboardTextCallback(this));
    }
}
