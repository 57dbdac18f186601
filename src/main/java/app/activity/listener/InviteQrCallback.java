/*
 * Shares the invite QR bitmap that arrives in onFailure through WxShareHelper.shareImage with
 * false. Data must be a Bitmap, or the cast throws ClassCastException.
 */
package app.activity.listener;

import android.graphics.Bitmap;

import cn.ixsatro.kaixinzhaohuan.activity.InviteFriendsActivity;

import app.common.WxShareHelper;
import app.net.ResponseCallback;

import com.custom.http.ResponseBean;

public class InviteQrCallback implements ResponseCallback {

  public final InviteFriendsActivity activity;

  public InviteQrCallback(InviteFriendsActivity activity) {
    this.activity = activity;
  }

  @Override public void onResponse(ResponseBean response) {
  }

  @Override public void onFailure(Object data) {
    Bitmap qrCode = (Bitmap) data;
    WxShareHelper.getInstance().shareImage(qrCode, false);
  }
}
