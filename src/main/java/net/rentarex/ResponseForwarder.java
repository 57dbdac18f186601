/*
 * HttpCallback calls this listener on every delivery; it passes the bean to the builder's
 * saveCache, which stores only results with code 10000.
 */
package net.rentarex;

import com.custom.http.ResponseBean;

public class ResponseForwarder implements HttpCallback.ResponseListener {
    public final RequestBuilder builder;

    public ResponseForwarder(RequestBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onResult(ResponseBean bean) {
        RequestBuilder.saveCache(builder, bean);
    }
}
