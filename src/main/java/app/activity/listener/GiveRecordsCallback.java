/*
 * Passes give records results back to the activity: onResponse hands over the raw response, and
 * onFailure passes the record list together with the refresh flag.
 */
package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.GiveRecordsActivity;
import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;

import app.net.ResponseCallback;

import com.custom.http.ResponseBean;

import java.util.List;

public class GiveRecordsCallback implements ResponseCallback {
  public final GiveRecordsActivity activity;
  public final boolean refresh;

  public GiveRecordsCallback(GiveRecordsActivity activity, boolean refresh) {
    this.activity = activity;
    this.refresh = refresh;
  }

  @Override
  public void onResponse(ResponseBean response) {
    GiveRecordsActivity.handleGiveRecordsResponse(activity, response);
  }

  @Override
  public void onFailure(Object data) {
    AppResponseDto result = (AppResponseDto) data;
    // A null result passes a null list, and refresh is passed through unchanged.
    GiveRecordsActivity.showGiveRecordsList(activity, refresh, result == null ? null : (List) result.data);
  }
}
