/*
 * Callback that ignores both response and failure, for fire-and-forget requests such as ad event
 * reports.
 */
package app.ads2;

import com.custom.http.ResponseBean;

import app.net.ResponseCallback;

public final class EmptyCallback implements ResponseCallback {
    @Override
    public void onResponse(ResponseBean response) {

    }

    @Override
    public void onFailure(Object data) {

    }
}
