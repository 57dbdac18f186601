/*
 * Links the clipboard read to URL handling. The text arrives on onFailure, the data slot of
 * ResponseCallback, and is passed on together with the activity held by the owning
 * ClipboardReadTask.
 */
package app.common;

import app.net.ResponseCallback;

import com.custom.http.ResponseBean;

/**
 * Receives clipboard text from ClipboardUtils and hands it to handleUrl with the host activity.
 */
public class ClipboardTextCallback implements ResponseCallback {

    /**
     * Read only when the text arrives, to get the activity.
     */
    public final ClipboardReadTask host;

    public ClipboardTextCallback(ClipboardReadTask host) {
        this.host = host;
    }

    @Override
    public void onResponse(ResponseBean responseBean) {}

    /**
     * A null value passes the cast and reaches handleUrl as null.
     */
    @Override
    public void onFailure(Object data) {
        // The value must be a String, or the cast throws.
        AppUtils.handleUrl(host.activity, (String) data);
    }
}
