package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.CardPackageActivity;

import app.api.request.ApiRequests;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Handles the QQ share result for a card. owner.enabled picks between unbinding and recording the
 * send.
 */
public class CardPackageQqListener implements IUiListener {

  public final CardPackageSubmitCallback owner;

  public CardPackageQqListener(CardPackageSubmitCallback owner) {
    this.owner = owner;
  }

  @Override public void onComplete(Object response) {
    // With enabled true, selectedCard must be non-null.
    if (this.owner.enabled) {
      ApiRequests.demandCard(CardPackageActivity.getPopupHost(this.owner.activity),
          this.owner.activity.selectedCard.getCardInfo().getIdString());
    } else {
      CardPackageActivity.requestSendRecord(this.owner.activity, this.owner.extraParam, true);
    }
  }

  @Override public void onError(UiError uiError) {
  }

  @Override public void onCancel() {
    // When enabled, cancel does nothing. Otherwise the send is recorded with false, where
    // completion uses true.
    if (!this.owner.enabled) {
      CardPackageActivity.requestSendRecord(this.owner.activity, this.owner.extraParam, false);
    }
  }
}
