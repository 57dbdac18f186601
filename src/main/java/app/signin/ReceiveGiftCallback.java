/*
 * Ad callback for the doubling flow: processDoubleSignInReward creates it with the dialog and
 * gift, and onFailure sends the gift id to ApiRequests.doubleReceipt with a ClaimGiftCallback that
 * reads both fields back.
 */
package app.signin;

import cn.ixsatro.kaixinzhaohuan.data.model.game.GameGiftDto;

import com.custom.http.ResponseBean;

import app.api.request.ApiRequests;
import app.net.ResponseCallback;

public class ReceiveGiftCallback implements ResponseCallback {
   public final SignInDialog dialog;
   public final GameGiftDto gift;

   public ReceiveGiftCallback(SignInDialog dialog, GameGiftDto gift) {
      this.dialog = dialog;
      this.gift = gift;
   }

   @Override
   public void onFailure(Object data) {
      ApiRequests.doubleReceipt(dialog.getOwnerActivity(), gift.getId(), "", new ClaimGiftCallback(this));
   }

   @Override
   public void onResponse(ResponseBean bean) {
   }
}
