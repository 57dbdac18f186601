/*
 * Shows the give-card dialog only on the failure path, using card data from the failure payload.
 * Success is ignored.
 */
package app.common;

import android.app.Activity;

import app.net.ResponseCallback;
import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.game.CardinfoVo;
import cn.ixsatro.kaixinzhaohuan.util.UrlSchemeUtil;

import com.custom.http.ResponseBean;

public final class UrlSchemeCallback implements ResponseCallback {

    public final Activity activity;
    public final String sendRecordId;

    public UrlSchemeCallback(Activity activity, String sendRecordId) {
        this.activity = activity;
        this.sendRecordId = sendRecordId;
    }

    @Override
    public void onResponse(ResponseBean responseBean) {}

    @Override
    public void onFailure(Object data) {
        // A payload that is not an AppResponseDto throws here; null skips the dialog.
        AppResponseDto response = (AppResponseDto) data;
        if (response != null && response.data != null) {
            UrlSchemeUtil.showGiveCardDialog(activity, sendRecordId, (CardinfoVo) response.data);
        }
    }
}
