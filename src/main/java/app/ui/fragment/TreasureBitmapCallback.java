/*
 * Handles the image downloaded by TreasureTaskAction.onFriendShare. onFailure casts data to a
 * Bitmap, shares it through WxShareHelper with false as the second argument, and passes
 * shareImage's return value to TreasureFragment.setNeedRefreshOf.
 */
package app.ui.fragment;

import android.graphics.Bitmap;

import cn.ixsatro.kaixinzhaohuan.ui.fragment.TreasureFragment;

import com.custom.http.ResponseBean;

import app.common.WxShareHelper;
import app.net.ResponseCallback;

public class TreasureBitmapCallback implements ResponseCallback {
    public final TreasureTaskAction action;

    public TreasureBitmapCallback(TreasureTaskAction action) {
        this.action = action;
    }

    @Override
    public void onResponse(ResponseBean bean) {
    }

    @Override
    public void onFailure(Object data) {
        TreasureFragment.setNeedRefreshOf(action.fragment, WxShareHelper.getInstance().shareImage((Bitmap) data, false));
    }
}
