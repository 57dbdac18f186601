/*
 * Fills the card package banner adapter with the list arriving in onFailure; null data leaves the
 * current banners untouched.
 */
package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.CardPackageActivity;

import app.net.ResponseCallback;

import com.custom.http.ResponseBean;

import java.util.List;

public class CardPackageDataCallback implements ResponseCallback {

  public final CardPackageActivity activity;

  public CardPackageDataCallback(CardPackageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(ResponseBean response) {
  }

  @Override public void onFailure(Object data) {
    // The raw cast throws ClassCastException if data is anything other than a List.
    List banners = (List) data;
    if (banners != null) {
      this.activity.getBannerAdapter().setItems(banners);
    }
  }
}
