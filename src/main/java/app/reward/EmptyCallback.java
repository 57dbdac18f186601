/*
 * Discards both request outcomes; CompositeHelper.submitGoodsExchange uses it for the click-count
 * call, whose reply it never reads.
 */
package app.reward;

import app.net.ResponseCallback;

import com.custom.http.ResponseBean;

/**
 * Callback that ignores the request outcome.
 */
public final class EmptyCallback implements ResponseCallback {

    @Override
    public void onResponse(ResponseBean response) {
    }

    @Override
    public void onFailure(Object data) {
    }
}
