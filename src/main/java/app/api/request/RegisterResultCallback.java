/*
 * Callback with empty bodies for both outcomes, passed where a request needs a listener but its
 * result is not used.
 */
package app.api.request;

import com.custom.http.ResponseBean;

import app.net.ResponseCallback;

/**
 * 空实现的回调
 */
public final class RegisterResultCallback implements ResponseCallback {

    @Override
    public void onResponse(ResponseBean bean) {
        // 无需处理
    }

    @Override
    public void onFailure(Object data) {
        // 无需处理
    }
}
