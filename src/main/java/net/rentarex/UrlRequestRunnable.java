/*
 * Background task started by executeUrl. It stops on a fresh cache hit; otherwise it sends the
 * prepared full URL with the built callback, the builder's tag and headers, and no cache handler.
 */
package net.rentarex;

import okhttp3.Callback;

public class UrlRequestRunnable implements Runnable {
    public final RequestBuilder owner;
    public final String url;

    public UrlRequestRunnable(RequestBuilder owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void run() {
        if (RequestBuilder.tryCache(owner)) {
            return;
        }
        Callback callback = RequestBuilder.callbackOf(owner);
        HttpEngine.getInstance().send(url, callback, RequestBuilder.getRequestTag(owner), RequestBuilder.getHeaders(owner), null);
    }
}
