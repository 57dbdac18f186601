/*
 * Wraps a ResponseCallback so that every onFailure first posts the user-data event through
 * EventPoster. onResponse passes straight through with no event.
 */
package app.api.request;

import app.common.EventPoster;
import app.net.ResponseCallback;

import com.custom.http.ResponseBean;

/**
 * 刷新用户数据的回调
 */
public final class UserDataRefreshingCallback implements ResponseCallback {

    public final ResponseCallback delegate;

    public UserDataRefreshingCallback(ResponseCallback delegate) {
        this.delegate = delegate;
    }

    /**
     * Posts the user-data event first, then forwards. With a null delegate only the event happens.
     */
    @Override
    public void onFailure(Object data) {
        // Posted before the delegate runs, so the event still goes out if the delegate throws.
        EventPoster.postUserData();
        if (delegate != null) {
            delegate.onFailure(data);
        }
    }

    @Override
    public void onResponse(ResponseBean data) {
        // No event on this path, only forwarding.
        if (delegate != null) {
            delegate.onResponse(data);
        }
    }
}
