package app.api.request;

import app.common.EventPoster;
import app.net.ResponseCallback;

import com.custom.http.ResponseBean;

/**
 * 刷新回调2
 */
public final class RefreshingCallback2 implements ResponseCallback {

    public final ResponseCallback delegate;

    public RefreshingCallback2(ResponseCallback delegate) {
        this.delegate = delegate;
    }

    /**
     * Posts the user-data event first, then forwards. With a null delegate only the event happens.
     */
    @Override
    public void onFailure(Object data) {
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
