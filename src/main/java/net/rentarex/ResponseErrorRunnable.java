/*
 * On the main thread, hands an enqueue failure bean to the builder's callback through onResponse,
 * then logs it with empty params text, so logResult prints the builder's params map instead.
 */
package net.rentarex;

import com.custom.http.ResponseBean;

public class ResponseErrorRunnable implements Runnable {
    public final RequestCallback owner;
    public final ResponseBean bean;

    public ResponseErrorRunnable(RequestCallback owner, ResponseBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void run() {
        RequestBuilder.getCallback(owner.builder).onResponse(bean);
        RequestBuilder.logResponse(owner.builder, RequestBuilder.getBaseUrl(owner.builder), "", RequestBuilder.getRequestTag(owner.builder), bean, owner.startTime, owner.cookie);
    }
}
