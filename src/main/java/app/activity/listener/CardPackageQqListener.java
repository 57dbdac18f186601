package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.CardPackageActivity;

import app.api.request.ApiRequests;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Handles the QQ share result for a card. owner.asking picks between demanding the card and
 * recording the send.
 */
public class CardPackageQqListener implements IUiListener {

  public final CardPackageQqShareCallback owner;

  public CardPackageQqListener(CardPackageQqShareCallback owner) {
    this.owner = owner;
  }

  @Override public void onComplete(Object response) {
    // With asking true, selectedCard must be non-null.
    if (this.owner.asking) {
      ApiRequests.demandCard(CardPackageActivity.getHostActivity(this.owner.activity),
          this.owner.activity.selectedCard.getCardInfo().getIdString());
    } else {
      CardPackageActivity.requestSendRecord(this.owner.activity, this.owner.sendRecordId, true);
    }
  }

  @Override public void onError(UiError uiError) {
  }

  @Override public void onCancel() {
    // When asking, cancel does nothing. Otherwise the send is recorded with false, where
    // completion uses true.
    if (!this.owner.asking) {
      CardPackageActivity.requestSendRecord(this.owner.activity, this.owner.sendRecordId, false);
    }
  }
}
