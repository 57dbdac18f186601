/*
 * Handles the result of the image download started by TreasureTaskAction.onCircleShare. onFailure
 * looks up a stored image URL and shares it through QqShareHelper, with ShareUiListener receiving
 * the outcome.
 */
package app.ui.fragment;

import cn.ixsatro.kaixinzhaohuan.ui.fragment.TreasureFragment;

import com.custom.http.ResponseBean;

import app.common.AppPrefs;
import app.common.QqShareHelper;
import app.core.helper.ClipboardUtils;
import app.net.ResponseCallback;

public class ShareCallback implements ResponseCallback {
    public final TreasureTaskAction action;

    public ShareCallback(TreasureTaskAction action) {
        this.action = action;
    }

    @Override
    public void onResponse(ResponseBean bean) {
    }

    @Override
    public void onFailure(Object data) {
        // The key comes from ClipboardUtils.md5Hex applied to shareTitle followed by shareContent,
        // so the same title and content give the same key.
        String key = ClipboardUtils.md5Hex(action.shareTitle + action.shareContent);
        // Whatever AppPrefs.decrypt returns for that key is used as the image URL.
        String imageUrl = AppPrefs.decrypt(TreasureFragment.getHostActivity(action.fragment), key);
        QqShareHelper.getInstance().shareImage(TreasureFragment.getHostActivity(action.fragment), imageUrl, new ShareUiListener(this));
    }
}
