package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.CardPackageActivity;

import app.common.EventPoster;
import app.net.ResponseCallback;

import com.custom.http.ResponseBean;

/**
 * Posts the cards event after a share request, and only when flag is true.
 */
public class CardPackageShareCallback implements ResponseCallback {

  public final CardPackageActivity activity;
  public final boolean flag;

  public CardPackageShareCallback(CardPackageActivity activity, boolean flag) {
    this.activity = activity;
    this.flag = flag;
  }

  @Override public void onResponse(ResponseBean response) {
  }

  @Override public void onFailure(Object data) {
    if (flag) {
      // With flag false, the result changes nothing.
      EventPoster.postCardsEvent();
    }
  }
}
