package net.rentarex;

import com.custom.http.ResponseBean;

public class HttpResponseForwarder implements HttpCallback.ResponseListener {
    public final RequestBuilder builder;

    public HttpResponseForwarder(RequestBuilder builder) {
        this.builder = builder;
    }

    /**
     * Same as ResponseForwarder: only successful responses get cached.
     */
    @Override
    public void onResult(ResponseBean bean) {
        RequestBuilder.handleResponse(builder, bean);
    }
}
