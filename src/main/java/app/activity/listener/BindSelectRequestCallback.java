/*
 * Reads the token from the JSON string that the select-bind request delivers to onFailure and
 * uploads it with ApiRequests.uploadFlashToken, and BindSelectTokenCallback handles the upload
 * result.
 */
package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.BindSelectActivity;

import app.api.request.ApiRequests;
import app.net.ResponseCallback;

import com.custom.http.ResponseBean;

import org.json.JSONObject;

public class BindSelectRequestCallback implements ResponseCallback {

  public final BindSelectActivity activity;

  public BindSelectRequestCallback(BindSelectActivity activity) {
    this.activity = activity;
  }

  @Override public void onResponse(ResponseBean response) {
  }

  @Override public void onFailure(Object data) {
    String token = "";
    // If data is null or not parseable JSON, the exception is printed and the empty token is still
    // uploaded; optString also yields an empty string when the key is absent.
    try {
      JSONObject result = new JSONObject((String) data);
      token = result.optString("token");
    } catch (Exception e) {
      e.printStackTrace();
    }
    ApiRequests.uploadFlashToken(BindSelectActivity.getHostActivity(activity), token, new BindSelectTokenCallback(this));
  }
}
