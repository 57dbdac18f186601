/*
 * Background task started by execute. It stops when tryCache reports a fresh cache hit; otherwise
 * it builds the response callback and sends baseUrl and path through HttpEngine with the builder's
 * tag and headers.
 */
package net.rentarex;

import okhttp3.Callback;

public class RequestRunnable implements Runnable {
    public final RequestBuilder owner;

    public RequestRunnable(RequestBuilder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (RequestBuilder.tryCache(owner)) {
            return;
        }
        Callback callback = RequestBuilder.callbackOf(owner);
        HttpEngine.getInstance().send(RequestBuilder.getBaseUrl(owner), RequestBuilder.getPath(owner), callback, RequestBuilder.getRequestTag(owner), RequestBuilder.getHeaders(owner));
    }
}
