/*
 * Posts the bind-phone event whenever the flash-token upload result reaches onFailure, whatever
 * its data; the owning request callback is kept but never read.
 */
package app.activity.listener;

import app.common.EventPoster;
import app.net.ResponseCallback;

import com.custom.http.ResponseBean;

public class BindSelectTokenCallback implements ResponseCallback {

  public final BindSelectRequestCallback owner;

  public BindSelectTokenCallback(BindSelectRequestCallback owner) {
    this.owner = owner;
  }

  @Override public void onResponse(ResponseBean response) {
  }

  @Override public void onFailure(Object data) {
    EventPoster.postBindPhoneEvent();
  }
}
