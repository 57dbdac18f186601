/*
 * Shows a seven-day sign-in dialog and drives its ad and reward flows. initViews requests the sign
 * config, which SignInDataCallback stores in signConfig and currentPrize and renders into the day
 * views bound by initData. A click on the operation button either starts a sign-in (video ad, then
 * ApiRequests.signIn, then showSignInReward) or, once signed, starts the doubling flow (video ad,
 * then ApiRequests.doubleReceipt). The static accessors let the callback classes in this package
 * read and write the dialog's views and state.
 */
package app.signin;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.ixsatro.kaixinzhaohuan.data.model.game.GameGiftDto;
import cn.ixsatro.kaixinzhaohuan.data.model.game.PrizeInfoDto;
import cn.ixsatro.kaixinzhaohuan.data.model.user.SignConfig;
import cn.ixsatro.quicklibrary.R;

import app.ads3.AdCallbacks;
import app.api.request.ApiRequests;
import app.core.AppGlobals;
import app.util.Logger;
import app.core2.util.ToastUtil;
import app.reward.GiftRewardDialogs;
import app.ui.dialog2.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class SignInDialog extends BaseDialog {
   /**
    * Bound in initData; SignInDataCallback chooses its text and its clicks route to
    * onClickOperation.
    */
   public TextView operationView;
   public List<ImageView> dayImageViews;
   public List<TextView> dayTextViews;
   public List<View> dayMarkViews;
   /**
    * Null until SignInDataCallback receives the config; onClickOperation does nothing while it is
    * null.
    */
   public SignConfig signConfig;
   // prize of the current sign-in day
   public PrizeInfoDto currentPrize;

   public SignInDialog(@NonNull Activity activity) {
      super(activity, R.style.dialog_40);
   }

   public static SignConfig getSignConfig(SignInDialog dialog) {
      return dialog.signConfig;
   }

   public static SignConfig setSignConfig(SignInDialog dialog, SignConfig config) {
      dialog.signConfig = config;
      return config;
   }

   public static PrizeInfoDto findPrize(SignInDialog dialog, List<PrizeInfoDto> list, int index) {
      return dialog.getPrizeAt(list, index);
   }

   public final PrizeInfoDto getPrizeAt(List<PrizeInfoDto> list, int index) {
      // Returns null instead of throwing for a null or empty list or an index outside 0 to size-1;
      // e.g. index 7 in a seven-item list gives null.
      return list != null && !list.isEmpty() && index >= 0 && index < list.size() ? list.get(index) : null;
   }

   public final void onClickOperation() {
      Logger.log(this.simpleName, "onClickOperation()");
      SignConfig config = this.signConfig;
      // A click before the config arrives is ignored and the dialog stays open.
      if (config == null) {
         ;
      } else if (!config.hasSignToday()) {
         // The dialog is dismissed right after the ad is requested; later steps still use this
         // instance through the callbacks, e.g. for getOwnerActivity and signConfig.
         this.startSignIn();
         this.dismiss();
      } else {
         PrizeInfoDto prize = this.currentPrize;
         // The toast shows when the double was claimed or the prize cannot be doubled. A null
         // prize means no doubling, as in showSignInReward.
         if (prize == null || !prize.isSupportDoubled() || this.signConfig.hasReceiveDouble()) {
            ToastUtil.show(AppGlobals.getStringById(cn.ixsatro.kaixinzhaohuan.R.string.treasure_task_operation_has_sign_tody));
         } else {
            // Here the gift comes from the config, while the path from the reward dialog passes
            // the gift returned by sign-in.
            this.processDoubleSignInReward(this.signConfig.getGameGiftDto());
            this.dismiss();
         }
      }
   }

   public static void runSignInReward(SignInDialog dialog, GameGiftDto gift) {
      dialog.showSignInReward(gift);
   }

   public static PrizeInfoDto getCurrentPrize(SignInDialog dialog) {
      return dialog.currentPrize;
   }

   public static PrizeInfoDto setCurrentPrize(SignInDialog dialog, PrizeInfoDto prize) {
      dialog.currentPrize = prize;
      return prize;
   }

   public static void processDoubleSignIn(SignInDialog dialog, GameGiftDto gift) {
      dialog.processDoubleSignInReward(gift);
   }

   public static List<TextView> getDayTextViews(SignInDialog dialog) {
      return dialog.dayTextViews;
   }

   public final void processDoubleSignInReward(GameGiftDto gift) {
      Logger.log(this.simpleName, "processDoubleSignInReward()");
      // Sign-in and doubling use the same ad code; ReceiveGiftCallback carries the gift on into
      // ApiRequests.doubleReceipt.
      AdCallbacks.showVideoAd(this.getOwnerActivity(), "sp005", new ReceiveGiftCallback(this, gift));
   }

   public static List<View> getDayMarkViews(SignInDialog dialog) {
      return dialog.dayMarkViews;
   }

   public final void startSignIn() {
      AdCallbacks.showVideoAd(this.getOwnerActivity(), "sp005", new RewardFlowCallback(this));
   }

   public final void showSignInReward(GameGiftDto gift) {
      Logger.log(this.simpleName, "showSignInReward()");
      PrizeInfoDto prize = this.currentPrize;
      boolean doubled;
      // doubled is passed to the reward dialog and to SignInRewardListener, whose onConfirm starts
      // processDoubleSignIn only when it is true.
      if (prize != null && prize.isSupportDoubled()) {
         doubled = true;
      } else {
         doubled = false;
      }

      // signConfig is dereferenced here; on the path from onClickOperation it was already checked
      // to be non-null.
      GiftRewardDialogs.dispatchGiftReward(this.getOwnerActivity(), this.signConfig.getList(), gift, "tp010", new SignInRewardListener(this, doubled, gift), doubled);
   }

   public static List<ImageView> getDayImageViews(SignInDialog dialog) {
      return dialog.dayImageViews;
   }

   public static TextView getOperationView(SignInDialog dialog) {
      return dialog.operationView;
   }

   @Override
   public int getLayoutId() {
      return cn.ixsatro.kaixinzhaohuan.R.layout.dialog_sign_in;
   }

   @Override
   public void initData() {
      int[] dayImageIds = new int[]{cn.ixsatro.kaixinzhaohuan.R.id.iv_day_1, cn.ixsatro.kaixinzhaohuan.R.id.iv_day_2,
              cn.ixsatro.kaixinzhaohuan.R.id.iv_day_3, cn.ixsatro.kaixinzhaohuan.R.id.iv_day_4,
              cn.ixsatro.kaixinzhaohuan.R.id.iv_day_5, cn.ixsatro.kaixinzhaohuan.R.id.iv_day_6,
              cn.ixsatro.kaixinzhaohuan.R.id.iv_day_7};
      int[] dayTextIds = new int[]{cn.ixsatro.kaixinzhaohuan.R.id.tv_day_1, cn.ixsatro.kaixinzhaohuan.R.id.tv_day_2,
              cn.ixsatro.kaixinzhaohuan.R.id.tv_day_3, cn.ixsatro.kaixinzhaohuan.R.id.tv_day_4,
              cn.ixsatro.kaixinzhaohuan.R.id.tv_day_5, cn.ixsatro.kaixinzhaohuan.R.id.tv_day_6,
              cn.ixsatro.kaixinzhaohuan.R.id.tv_day_7};
      int[] dayMarkIds = new int[]{cn.ixsatro.kaixinzhaohuan.R.id.view_day_1, cn.ixsatro.kaixinzhaohuan.R.id.view_day_2,
              cn.ixsatro.kaixinzhaohuan.R.id.view_day_3, cn.ixsatro.kaixinzhaohuan.R.id.view_day_4,
              cn.ixsatro.kaixinzhaohuan.R.id.view_day_5, cn.ixsatro.kaixinzhaohuan.R.id.view_day_6,
              cn.ixsatro.kaixinzhaohuan.R.id.view_day_7};
      this.dayImageViews = new ArrayList<>();
      this.dayTextViews = new ArrayList<>();
      this.dayMarkViews = new ArrayList<>();

      // Index i holds the views for day i+1, matching the prize list order used by
      // SignInDataCallback.
      for(int index = 0; index < 7; ++index) {
         this.dayImageViews.add(this.findViewById(dayImageIds[index]));
         this.dayTextViews.add(this.findViewById(dayTextIds[index]));
         this.dayMarkViews.add(this.findViewById(dayMarkIds[index]));
      }

      this.operationView = this.findViewById(cn.ixsatro.kaixinzhaohuan.R.id.tv_operation);
      // Both buttons report to this dialog's onClick, which dispatches by view id.
      this.operationView.setOnClickListener(this);
      this.findViewById(cn.ixsatro.kaixinzhaohuan.R.id.tv_cancel).setOnClickListener(this);
   }

   @Override
   public void initViews() {
      // The day views and button text stay as in the layout until SignInDataCallback receives the
      // config.
      ApiRequests.loadSignConfig(this.getOwnerActivity(), new SignInDataCallback(this));
   }

   @Override
   public void onClick(View view) {
      // The base handler runs first for every click; then the operation button goes to
      // onClickOperation and the cancel button closes the dialog.
      super.onClick(view);
      if (view.getId() == cn.ixsatro.kaixinzhaohuan.R.id.tv_operation) {
         this.onClickOperation();
      } else if (view.getId() == cn.ixsatro.kaixinzhaohuan.R.id.tv_cancel) {
         this.dismiss();
      }

   }

   @Override
   public void setupWindow(Window window) {
      window.setBackgroundDrawableResource(R.color.translucent_60_black);
      WindowManager.LayoutParams attributes = window.getAttributes();
      // The dialog fills the window over the translucent background.
      attributes.gravity = Gravity.CENTER;
      attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
      attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
      // The changed gravity and size take effect only once the attributes are set back on the
      // window.
      window.setAttributes(attributes);
   }
}
