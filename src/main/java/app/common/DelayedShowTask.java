package app.common;

import android.app.Activity;

import app.core.helper.ClipboardUtils;

/**
 * Reads the clipboard asynchronously. The text comes back through ToastCallback.onFailure.
 */
public final class DelayedShowTask implements Runnable {
    public final Activity activity;


    public DelayedShowTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ToastCallback callback = new ToastCallback(this);
        ClipboardUtils.readClipboardAsync(activity, callback);
    }
}
