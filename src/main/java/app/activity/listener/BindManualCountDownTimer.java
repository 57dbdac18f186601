/*
 * Drives the get-code button on the manual bind screen during a countdown: each tick rewrites its
 * label with the remaining whole seconds, and finishing re-enables it and restores the
 * get-SMS-code label.
 */
package app.activity.listener;

import android.os.CountDownTimer;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.activity.BindManualActivity;

import app.core.AppGlobals;

public class BindManualCountDownTimer extends CountDownTimer {

  public final BindManualActivity activity;

  public BindManualCountDownTimer(BindManualActivity activity,
                                  long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.activity = activity;
  }

  @Override public void onTick(long millisUntilFinished) {
    // Integer division truncates, so 59999 ms left shows as 59 seconds.
    BindManualActivity.getGetCodeView(activity).setText(
        AppGlobals.getFormattedString(R.string.login_manual_get_code_count_down, millisUntilFinished / 1000L));
  }

  @Override public void onFinish() {
    BindManualActivity.getGetCodeView(activity).setEnabled(true);
    BindManualActivity.getGetCodeView(activity).setText(R.string.login_manual_get_sms_code);
  }
}
