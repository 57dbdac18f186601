/*
 * Shows the bind-success toast when the bind request result reaches onFailure, whatever its data;
 * onResponse shows nothing and the activity reference is not read.
 */
package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.activity.PersonalDataActivity;

import app.core.AppGlobals;
import app.core2.util.ToastUtil;
import app.net.ResponseCallback;

import com.custom.http.ResponseBean;

public class PersonalDataBindCallback implements ResponseCallback {

  public final PersonalDataActivity activity;

  public PersonalDataBindCallback(PersonalDataActivity activity) {
    this.activity = activity;
  }

  @Override public void onResponse(ResponseBean response) {
  }

  @Override public void onFailure(Object data) {
    ToastUtil.show(AppGlobals.getStringById(R.string.mine_bind_success));
  }
}
