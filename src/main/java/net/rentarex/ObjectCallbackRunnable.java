/*
 * Hands a parsed result to the owner's callback through onFailure on the main thread, and skips it
 * when a dropped delivery has since nulled the callback.
 */
package net.rentarex;

public class ObjectCallbackRunnable implements Runnable {
    public final HttpCallback owner;
    public final Object data;

    public ObjectCallbackRunnable(HttpCallback owner, Object data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void run() {
        if (HttpCallback.getCallback(owner) != null) {
            HttpCallback.getCallback(owner).onFailure(data);
        }
    }
}
