package app.activity.listener;

import android.graphics.Bitmap;

import cn.ixsatro.kaixinzhaohuan.activity.CardPackageActivity;

import app.api.request.ApiRequests;
import app.common.WxShareHelper;
import app.net.ResponseCallback;

import com.custom.http.ResponseBean;

/**
 * Shares the card QR bitmap. Then it either demands the selected card or records the send.
 */
public class CardPackageQrCallback implements ResponseCallback {

  public final CardPackageActivity activity;
  public final boolean asking;
  public final String sendRecordId;

  public CardPackageQrCallback(CardPackageActivity activity, boolean asking, String sendRecordId) {
    this.activity = activity;
    this.asking = asking;
    this.sendRecordId = sendRecordId;
  }

  @Override public void onResponse(ResponseBean response) {
  }

  @Override public void onFailure(Object data) {
    // The payload must be a Bitmap, or the cast throws.
    Bitmap qrCode = (Bitmap) data;
    WxShareHelper.getInstance().shareImage(qrCode, false);
    // With asking true, selectedCard must be non-null here.
    if (asking) {
      ApiRequests.demandCard(CardPackageActivity.getHostActivity(this.activity),
          this.activity.selectedCard.getCardInfo().getIdString());
      return;
    }
    // With asking false, the send record is requested with sendRecordId and true.
    CardPackageActivity.requestSendRecord(this.activity, this.sendRecordId, true);
  }
}
