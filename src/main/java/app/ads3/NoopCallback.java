/*
 * Response callback that ignores both success and failure, for fire-and-forget requests.
 */
package app.ads3;

import com.custom.http.ResponseBean;

import app.net.ResponseCallback;

public final class NoopCallback implements ResponseCallback {
    @Override
    public void onResponse(ResponseBean response) {

    }

    @Override
    public void onFailure(Object data) {

    }
}
