/*
 * Enables the bind button only when the phone field holds exactly 11 characters and the code field
 * at least 4, re-checking both fields after each edit to a watched field.
 */
package app.activity.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import cn.ixsatro.kaixinzhaohuan.activity.BindManualActivity;

public class BindManualTextWatcher implements TextWatcher {

  public final BindManualActivity activity;

  public BindManualTextWatcher(BindManualActivity activity) {
    this.activity = activity;
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override public void afterTextChanged(Editable s) {
    // Example: a 10-character phone with a 6-character code keeps the button disabled, while 11
    // and 4 enable it.
    boolean isPhoneEnable =
        !TextUtils.isEmpty(BindManualActivity.getPhoneInput(activity).getText())
            && BindManualActivity.getPhoneInput(activity).getText().length() == 11;
    boolean isCodeEnable =
        !TextUtils.isEmpty(BindManualActivity.getCodeInput(activity).getText())
            && BindManualActivity.getCodeInput(activity).getText().length() >= 4;
    BindManualActivity.getOperationView(activity).setEnabled(isPhoneEnable && isCodeEnable);
  }
}
