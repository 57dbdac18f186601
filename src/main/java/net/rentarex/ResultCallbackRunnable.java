/*
 * Main-thread delivery of a bean from HttpCallback.deliver to the owner's callback through
 * onResponse. The callback is read when this runs and is skipped if a dropped delivery has nulled
 * it.
 */
package net.rentarex;

import com.custom.http.ResponseBean;

import app.net.ResponseCallback;

public class ResultCallbackRunnable implements Runnable {
    public final HttpCallback owner;
    public final ResponseBean bean;

    public ResultCallbackRunnable(HttpCallback owner, ResponseBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void run() {
        ResponseCallback callback = HttpCallback.getCallback(owner);
        if (callback != null) {
            callback.onResponse(bean);
        }
    }
}
