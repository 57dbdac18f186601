/*
 * No-op ResponseCallback: both onResponse and onFailure return at once, so a request can run
 * without a real listener.
 */
package app.api.request;

import app.net.ResponseCallback;

import com.custom.http.ResponseBean;

/**
 * 空回调
 */
public final class EmptyCallback implements ResponseCallback {

    @Override
    public void onResponse(ResponseBean bean) {
        // 无需处理
    }

    @Override
    public void onFailure(Object data) {
        // 无需处理
    }
}
