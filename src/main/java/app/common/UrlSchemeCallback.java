package app.common;

import android.app.Activity;

import app.net.ResponseCallback;
import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.game.CardinfoVo;
import cn.ixsatro.kaixinzhaohuan.util.UrlSchemeUtil;

import com.custom.http.ResponseBean;

/**
 * Handles the card lookup for a "give card" scheme. Only onFailure acts, and it needs an
 * AppResponseDto.
 */
public final class UrlSchemeCallback implements ResponseCallback {

    public final Activity activity;
    public final String schemeName;

    public UrlSchemeCallback(Activity activity, String schemeName) {
        this.activity = activity;
        this.schemeName = schemeName;
    }

    @Override
    public void onResponse(ResponseBean str) {}

    @Override
    public void onFailure(Object error) {
        AppResponseDto response = (AppResponseDto) error;
        // The dialog is skipped when there is no response or no card data.
        if (response != null && response.data != null) {
            UrlSchemeUtil.showGiveCardDialog(activity, schemeName, (CardinfoVo) response.data);
        }
    }
}
