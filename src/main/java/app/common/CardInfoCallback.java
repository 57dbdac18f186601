/*
 * Shows the ask-card dialog only on the failure path, using card data carried in the failure
 * payload. A successful response is ignored.
 */
package app.common;

import android.app.Activity;

import app.net.ResponseCallback;
import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.game.CardinfoVo;
import cn.ixsatro.kaixinzhaohuan.util.UrlSchemeUtil;

import com.custom.http.ResponseBean;

public final class CardInfoCallback implements ResponseCallback {

    public final Activity activity;
    public final String cardId;
    public final String accountId;

    public CardInfoCallback(Activity activity, String cardId, String accountId) {
        this.activity = activity;
        this.cardId = cardId;
        this.accountId = accountId;
    }

    @Override
    public void onResponse(ResponseBean responseBean) {}

    @Override
    public void onFailure(Object data) {
        // The payload must be an AppResponseDto or the cast throws; a null payload passes the cast
        // and is then skipped by the null check.
        AppResponseDto response = (AppResponseDto) data;
        if (response != null && response.data != null) {
            UrlSchemeUtil.showAskCardDialog(activity, cardId, accountId, (CardinfoVo) response.data);
        }
    }
}
