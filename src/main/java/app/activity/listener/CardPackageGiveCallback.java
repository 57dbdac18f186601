/*
 * Handles the give-card request on the card package screen. Either callback dismisses the progress
 * indicator. A result arriving in onFailure builds a share link from the global give-card page and
 * opens the share dialog, with useQrCode passed straight through to showShareDialog.
 */
package app.activity.listener;

import android.text.TextUtils;

import cn.ixsatro.kaixinzhaohuan.activity.CardPackageActivity;
import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.game.InitiativeSendCardVo;
import cn.ixsatro.kaixinzhaohuan.data.model.global.GlobalInfoDto;

import app.common.AppDataStore;
import app.dialog.ProgressHelper;
import app.net.ResponseCallback;

import com.custom.http.ResponseBean;

public class CardPackageGiveCallback implements ResponseCallback {

  public final CardPackageActivity activity;
  public final boolean useQrCode;

  public CardPackageGiveCallback(CardPackageActivity activity, boolean useQrCode) {
    this.activity = activity;
    this.useQrCode = useQrCode;
  }

  @Override public void onResponse(ResponseBean response) {
    ProgressHelper.dismissProgressSafely();
  }

  @Override public void onFailure(Object data) {
    ProgressHelper.dismissProgressSafely();
    AppResponseDto<InitiativeSendCardVo> result = (AppResponseDto<InitiativeSendCardVo>) data;
    // A missing result, missing global info or a blank give-card page URL each end the call
    // silently, and no dialog is shown.
    if (result == null || result.data == null) {
      return;
    }
    GlobalInfoDto globalInfo = AppDataStore.getInstance().getGlobalInfo();
    if (globalInfo == null) {
      return;
    }
    if (globalInfo.getH5PageUrlVo() == null || TextUtils.isEmpty(globalInfo.getH5PageUrlVo().giveCard)) {
      return;
    }
    // Example: page P with record 12 and card 7 gives P?recordId=12&cardId=7.
    String url = String.format("%s?recordId=%s&cardId=%s", globalInfo.getH5PageUrlVo().giveCard,
        result.data.sendRecordId, result.data.cardId);
    String imageUrl = globalInfo.shareListVo.sendCard;
    CardPackageActivity.showShareDialog(activity, false, useQrCode, url, imageUrl, result.data.sendRecordId);
  }
}
