package app.common;

import app.net.ResponseCallback;

import com.custom.http.ResponseBean;

/**
 * Receives clipboard text from ClipboardUtils and hands it to handleUrl with the host activity.
 */
public class ClipboardTextCallback implements ResponseCallback {

    public final ClipboardReadTask host;

    public ClipboardTextCallback(ClipboardReadTask host) {
        this.host = host;
    }

    @Override
    public void onResponse(ResponseBean responseBean) {}

    @Override
    public void onFailure(Object text) {
        // The value must be a String, or the cast throws.
        String pastedText = (String) text;
        AppUtils.handleUrl(host.activity, pastedText);
    }
}
