/*
 * Stateless ResponseCallback. Its reaction is tied to onFailure and ignores the argument, and
 * onResponse stays empty.
 */
package app.api.request;

import app.common.EventPoster;
import app.core2.util.ToastUtil;
import app.net.ResponseCallback;

import com.custom.http.ResponseBean;

/**
 * 赠送卡片回调
 */
public final class GiveCardCallback implements ResponseCallback {

    /**
     * The gift toast and the cards event are raised in onFailure. onResponse does nothing.
     */
    @Override
    public void onFailure(Object data) {
        ToastUtil.show("赠送卡片成功");
        EventPoster.postCardsEvent();
    }

    /**
     * Left empty, so a result that arrives on this path shows no toast and posts no event.
     */
    @Override
    public void onResponse(ResponseBean bean) {

    }
}
