/*
 * Once the invite image download reports through onFailure, derives a key from the dialog's prefix
 * and suffix, looks up the share image URL in AppPrefs with it, and shares that image through
 * QqShareHelper with an InviteQqListener.
 */
package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.InviteFriendsActivity;

import app.common.AppPrefs;
import app.common.QqShareHelper;
import app.core.helper.ClipboardUtils;
import app.net.ResponseCallback;

import com.custom.http.ResponseBean;

public class InviteShareCallback implements ResponseCallback {

  public final InviteShareDialogListener owner;

  public InviteShareCallback(InviteShareDialogListener owner) {
    this.owner = owner;
  }

  @Override public void onResponse(ResponseBean response) {
  }

  @Override public void onFailure(Object data) {
    // The key is built from prefix followed by suffix, so swapping them gives a different key.
    String encryptKey = ClipboardUtils.md5Hex(owner.prefix + owner.suffix);
    String shareImageUrl = AppPrefs.decrypt(InviteFriendsActivity.getHostActivity(owner.activity), encryptKey);
    QqShareHelper.getInstance().shareImage(InviteFriendsActivity.getHostActivity(owner.activity), shareImageUrl,
        new InviteQqListener(this));
  }
}
