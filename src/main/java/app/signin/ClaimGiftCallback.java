/*
 * Ends the doubling chain: ReceiveGiftCallback passes it to ApiRequests.doubleReceipt, and
 * onFailure shows the gift in a single-gift dialog and posts refresh events chosen by the gift's
 * reward type.
 */
package app.signin;

import com.custom.http.ResponseBean;

import app.common.EventPoster;
import app.net.ResponseCallback;
import app.reward.GiftRewardDialogs;

public class ClaimGiftCallback implements ResponseCallback {
   public final ReceiveGiftCallback receiveCallback;

   public ClaimGiftCallback(ReceiveGiftCallback receiveCallback) {
      this.receiveCallback = receiveCallback;
   }

   @Override
   public void onFailure(Object data) {
      GiftRewardDialogs.showSingleGiftDialog(receiveCallback.dialog.getOwnerActivity(), SignInDialog.getSignConfig(receiveCallback.dialog).getList(), receiveCallback.gift, "tp010", new PrizeDialogListener(this));
      EventPoster.postUserData();
      // User data was already posted above for every gift; at most one more event follows, for the
      // first reward type that matches.
      if (receiveCallback.gift.isLuckNumberReward()) {
         EventPoster.postUserData();
      } else if (receiveCallback.gift.isNormalCallReward()) {
         EventPoster.postNormalCall();
      } else if (receiveCallback.gift.isSuperCallReward()) {
         EventPoster.postSuperCall();
      } else if (receiveCallback.gift.isCardReward()) {
         EventPoster.postCardsEvent();
      }

   }

   @Override
   public void onResponse(ResponseBean bean) {
   }
}
