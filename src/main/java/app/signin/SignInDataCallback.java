/*
 * Fills the seven-day sign-in panel from the sign config that SignInDialog.initViews requests.
 * onFailure stores the config on the dialog, picks the current day's prize, loads each day's image
 * and name, marks the days already signed and sets the operation button text. onClickOperation
 * later reads the stored config and prize to decide what a click does.
 */
package app.signin;

import android.view.View;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.game.PrizeInfoDto;
import cn.ixsatro.kaixinzhaohuan.data.model.user.SignConfig;
import cn.ixsatro.kaixinzhaohuan.data.model.user.UserDto;

import com.custom.http.ResponseBean;

import app.common.AppDataStore;
import app.common.ImageLoaderUtil;
import app.net.ResponseCallback;

import java.util.List;

public class SignInDataCallback implements ResponseCallback {
   public final SignInDialog dialog;

   public SignInDataCallback(SignInDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onFailure(Object data) {
      // A null payload leaves the panel and the stored config unchanged.
      if (data == null) {
         ;
      } else {
         SignInDialog.setSignConfig(dialog, (SignConfig)((AppResponseDto)data).data);
         SignConfig config = SignInDialog.getSignConfig(dialog);
         if (config == null) {
            ;
         } else {
            UserDto user = AppDataStore.getInstance().getUser();
            // Without a stored user, signDay stays 1 and signedDays 0, so the first prize becomes
            // current and no day is marked.
            int signDay = 1;
            int signedDays = 0;
            if (user != null) {
               // When today is not yet signed, one day fewer is marked: with signDay 3, days 1 and
               // 2 are selected before signing and days 1 to 3 after.
               if (SignInDialog.getSignConfig(dialog).hasSignToday()) {
                  signedDays = user.signDay;
               } else {
                  signedDays = user.signDay - 1;
               }

               signDay = user.signDay;
            }

            List<PrizeInfoDto> prizes = SignInDialog.getSignConfig(dialog).getList();
            // signDay is 1-based, hence the minus one; findPrize gives null when the index falls
            // outside the list, e.g. signDay 9 with seven prizes.
            SignInDialog.setCurrentPrize(dialog, SignInDialog.findPrize(this.dialog, prizes, signDay - 1));

            for(int index = 0; index < prizes.size(); ++index) {
               // Only seven day slots are bound in initData, so prizes past the seventh are not
               // shown, and a shorter list leaves the later slots untouched.
               if (index >= 7) {
                  break;
               }

               PrizeInfoDto prize = prizes.get(index);
               ImageLoaderUtil.loadImage(prize.getImageUrl(), SignInDialog.getDayImageViews(dialog).get(index));
               SignInDialog.getDayTextViews(this.dialog).get(index).setText(prize.getPrizeName());
               View dayView = SignInDialog.getDayMarkViews(this.dialog).get(index);
               int dayNumber = index + 1;
               // days already signed are shown as selected
               boolean isSelected = false;
               if(dayNumber <= signedDays) {
                  isSelected = true;
               }

               dayView.setSelected(isSelected);
            }

            // After signing, the double text appears only when the current prize supports doubling
            // and the double was not yet received; before signing, the plain sign-in text is used.
            if (SignInDialog.getSignConfig(this.dialog).hasSignToday()) {
               PrizeInfoDto currentPrize = SignInDialog.getCurrentPrize(this.dialog);
               if (currentPrize != null && currentPrize.isSupportDoubled() && !SignInDialog.getSignConfig(this.dialog).hasReceiveDouble()) {
                  SignInDialog.getOperationView(this.dialog).setText(R.string.dialog_sign_in_multiple);
                  return;
               }

               SignInDialog.getOperationView(this.dialog).setText(R.string.dialog_sign_in_already);
               return;
            }

            SignInDialog.getOperationView(this.dialog).setText(R.string.dialog_sign_in);
         }
      }
   }

   @Override
   public void onResponse(ResponseBean bean) {
   }
}
