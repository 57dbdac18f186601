/*
 * Adapts a ResponseCallback to an AdManager.AdLoadListener for native-banner loads: onResponse
 * reports a failure with an empty message, and onFailure reports a loaded ad.
 */
package app.ads;

import com.custom.http.ResponseBean;

import app.net.ResponseCallback;

public class AdLoadCallback implements ResponseCallback {
    public final AdManager owner;
    public final AdManager.AdLoadListener listener;

    public AdLoadCallback(AdManager owner, AdManager.AdLoadListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onResponse(ResponseBean bean) {
        // A null listener turns both callbacks into no-ops.
        if (listener != null) {
            listener.onAdFailed("");
        }
    }

    @Override
    public void onFailure(Object data) {
        if (listener != null) {
            listener.onAdLoaded();
        }
    }
}
