/*
 * Wraps a callback so that onFailure first posts a user data event through EventPoster and then
 * forwards the same data; onResponse forwards without posting anything.
 */
package app.api.request;

import app.common.EventPoster;
import app.net.ResponseCallback;

import com.custom.http.ResponseBean;

/**
 * 发送用户数据事件后转发给 delegate 的回调
 */
public final class ThirdPlatformCallback implements ResponseCallback {

    public final ResponseCallback delegate;

    public ThirdPlatformCallback(ResponseCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFailure(Object data) {
        // The event is posted even when no delegate is set.
        EventPoster.postUserData();
        if (delegate != null) {
            delegate.onFailure(data);
        }
    }

    @Override
    public void onResponse(ResponseBean data) {
        if (delegate != null) {
            delegate.onResponse(data);
        }
    }
}
