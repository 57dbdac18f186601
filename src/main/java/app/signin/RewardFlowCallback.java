/*
 * Ad callback for the first sign-in: startSignIn creates it, and onFailure calls
 * ApiRequests.signIn with a GiftRewardCallback that reaches the dialog through this object.
 */
package app.signin;

import com.custom.http.ResponseBean;

import app.api.request.ApiRequests;
import app.net.ResponseCallback;

public class RewardFlowCallback implements ResponseCallback {
   public final SignInDialog dialog;

   public RewardFlowCallback(SignInDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onFailure(Object data) {
      ApiRequests.signIn(dialog.getOwnerActivity(), new GiftRewardCallback(this));
   }

   @Override
   public void onResponse(ResponseBean bean) {
   }
}
