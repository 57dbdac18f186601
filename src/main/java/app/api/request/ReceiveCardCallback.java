/*
 * Stateless ResponseCallback: any onFailure call shows a fixed toast and posts the cards event,
 * and onResponse is empty.
 */
package app.api.request;

import app.common.EventPoster;
import app.core2.util.ToastUtil;
import app.net.ResponseCallback;

import com.custom.http.ResponseBean;

public final class ReceiveCardCallback implements ResponseCallback {

    /**
     * onFailure, not onResponse, shows the card-claim toast and posts the cards event. Its
     * argument is never read.
     */
    @Override
    public void onFailure(Object data) {
        ToastUtil.show("领取卡片成功");
        EventPoster.postCardsEvent();
    }

    /**
     * Left empty, so results on this path give no toast or event.
     */
    @Override
    public void onResponse(ResponseBean bean) {

    }
}
