/*
 * Closes the manual bind screen when a request result arrives in onFailure with non-null data,
 * posting the bind-phone event just before finishing.
 */
package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.BindManualActivity;

import app.common.EventPoster;
import app.net.ResponseCallback;

import com.custom.http.ResponseBean;

public class BindManualFinishCallback implements ResponseCallback {

  public final BindManualActivity activity;

  public BindManualFinishCallback(BindManualActivity activity) {
    this.activity = activity;
  }

  @Override public void onResponse(ResponseBean response) {
  }

  @Override public void onFailure(Object data) {
    // A null result leaves the screen open and posts nothing.
    if (data == null) {
      return;
    }
    EventPoster.postBindPhoneEvent();
    activity.finish();
  }
}
