/*
 * ResponseCallback whose two methods are both empty; it holds no state, so any instance behaves
 * the same as any other.
 */
package app.api.request;

import app.net.ResponseCallback;

import com.custom.http.ResponseBean;

/**
 * 空实现的回调
 */
public final class DemandCardCallback implements ResponseCallback {

    /**
     * Ignores every result, so the caller gets no signal either way.
     */
    @Override
    public void onResponse(ResponseBean bean) {
        // 无需处理
    }

    @Override
    public void onFailure(Object data) {
        // 无需处理
    }
}
