/*
 * Runnable that reads the clipboard when it runs, stores the text in the first slot of a
 * caller-supplied array and passes it to the callback's onFailure.
 */
package app.core.helper;

import android.content.Context;

import app.net.ResponseCallback;

public final class ClipboardTask implements Runnable {

    public final String[] result;
    public final Context context;
    public final ResponseCallback callback;

    public ClipboardTask(String[] result, Context context, ResponseCallback callback) {
        this.result = result;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        // result must hold at least one element; the stored value is null when the clipboard has
        // no text.
        result[0] = ClipboardUtils.getClipboardText(context);
        callback.onFailure(result[0]);
    }
}
