/*
 * Network callback bound to a CardTransformConfirmListener. onFailure calls
 * CardTransformActivity.requestTransform on that listener's activity, reached through the owner
 * field. onResponse ignores the response.
 */
package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.CardTransformActivity;

import com.custom.http.ResponseBean;

import app.net.ResponseCallback;

public class CardTransformCallback implements ResponseCallback {

    public final CardTransformConfirmListener owner;

    public CardTransformCallback(CardTransformConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(ResponseBean response) {

    }

    @Override
    public void onFailure(Object data) {
        CardTransformActivity.requestTransform(owner.activity);
    }

}
