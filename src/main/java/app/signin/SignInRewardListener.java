package app.signin;

import cn.ixsatro.kaixinzhaohuan.data.model.game.GameGiftDto;

import app.ui.dialog2.BaseDialog;

public class SignInRewardListener extends BaseDialog.DialogCallback {
   public final SignInDialog dialog;
   public final boolean doubled;
   public final GameGiftDto gift;

   public SignInRewardListener(SignInDialog dialog, boolean doubled, GameGiftDto gift) {
      this.dialog = dialog;
      this.doubled = doubled;
      this.gift = gift;
   }

   @Override
   public void onCancel() {
   }

   /**
    * When the shown prize supports doubling, confirming the reward dialog starts the doubling ad
    * flow for the same gift.
    */
   @Override
   public void onConfirm() {
      if (this.doubled) {
         SignInDialog.processDoubleSignIn(this.dialog, this.gift);
      }

   }
}
