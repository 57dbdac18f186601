/*
 * Starts the get-code countdown on the manual bind screen when the code request result arrives in
 * onFailure with non-null data; null data leaves the button as it is.
 */
package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.BindManualActivity;

import app.net.ResponseCallback;

import com.custom.http.ResponseBean;

public class BindManualRequestCallback implements ResponseCallback {

  public final BindManualActivity activity;

  public BindManualRequestCallback(BindManualActivity activity) {
    this.activity = activity;
  }

  @Override public void onResponse(ResponseBean response) {
  }

  @Override public void onFailure(Object data) {
    if (data == null) {
      return;
    }
    BindManualActivity.startCountdownFrom(activity);
  }
}
