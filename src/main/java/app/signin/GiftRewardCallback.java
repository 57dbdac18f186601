/*
 * Second link of the first sign-in chain: RewardFlowCallback passes it to ApiRequests.signIn, and
 * onFailure hands the returned gift to the dialog's reward display, then posts user-data and
 * task-refresh events.
 */
package app.signin;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.game.GameGiftDto;

import com.custom.http.ResponseBean;

import app.common.EventPoster;
import app.net.ResponseCallback;

public class GiftRewardCallback implements ResponseCallback {
   public final RewardFlowCallback flowCallback;

   public GiftRewardCallback(RewardFlowCallback flowCallback) {
      this.flowCallback = flowCallback;
   }

   @Override
   public void onFailure(Object data) {
      // A null payload ends the chain with no reward dialog and no events.
      if (data == null) {
         ;
      } else {
         SignInDialog.runSignInReward(flowCallback.dialog, (GameGiftDto)((AppResponseDto)data).data);
         EventPoster.postUserData();
         EventPoster.postTaskRefresh();
      }
   }

   @Override
   public void onResponse(ResponseBean bean) {
   }
}
