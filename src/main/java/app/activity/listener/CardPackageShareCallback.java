package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.CardPackageActivity;

import app.common.EventPoster;
import app.net.ResponseCallback;

import com.custom.http.ResponseBean;

/**
 * Posts the cards event after a share request, and only when share is true.
 */
public class CardPackageShareCallback implements ResponseCallback {

  public final CardPackageActivity activity;
  public final boolean share;

  public CardPackageShareCallback(CardPackageActivity activity, boolean share) {
    this.activity = activity;
    this.share = share;
  }

  @Override public void onResponse(ResponseBean response) {
  }

  @Override public void onFailure(Object data) {
    if (share) {
      // With share false, the result changes nothing.
      EventPoster.postCardsEvent();
    }
  }
}
