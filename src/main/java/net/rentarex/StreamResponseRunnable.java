/*
 * On the main thread, passes an enqueue response body stream to the builder's callback through
 * onFailure. It then logs the request with a fresh ResponseBean, so the log carries none of the
 * response's own data.
 */
package net.rentarex;

import com.custom.http.ResponseBean;

import java.io.InputStream;

public class StreamResponseRunnable implements Runnable {
    public final RequestCallback owner;
    public final InputStream stream;

    public StreamResponseRunnable(RequestCallback owner, InputStream stream) {
        this.owner = owner;
        this.stream = stream;
    }

    @Override
    public void run() {
        RequestBuilder.getCallback(owner.builder).onFailure(stream);
        RequestBuilder.logResponse(owner.builder, RequestBuilder.getBaseUrl(owner.builder), "", RequestBuilder.getRequestTag(owner.builder), new ResponseBean(), owner.startTime, owner.cookie);
    }
}
