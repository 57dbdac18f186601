/*
 * Runnable posted to the main handler by RequestCallback.deliverError, which hands the filled
 * error bean to the owner's callback through onResponse.
 */
package app.api.request;

import com.custom.http.ResponseBean;

import app.net.ResponseCallback;

/**
 * 错误回调任务
 */
public class ErrorDispatchTask implements Runnable {

    public final RequestCallback owner;
    public final ResponseBean bean;

    public ErrorDispatchTask(RequestCallback owner, ResponseBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void run() {
        // Reads the owner's callback when the task runs, not when it is built, and skips delivery
        // if it is null.
        ResponseCallback callback = RequestCallback.getCallback(owner);
        if (callback != null) {
            callback.onResponse(bean);
        }
    }
}
