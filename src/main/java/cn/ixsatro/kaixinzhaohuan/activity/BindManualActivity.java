/*
 * Manual phone binding screen: the user types a phone number, requests an SMS code and submits the
 * number with the code for verification. One text watcher observes both inputs. The listener and
 * callback classes in another package reach the views and the countdown through the static
 * accessors below. A successful code request is expected to call startCountdownFrom, which locks
 * the get-code button for sixty seconds.
 */
package cn.ixsatro.kaixinzhaohuan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.ui.activity.base.BaseActivity;

import app.activity.listener.BindManualTextWatcher;
import app.activity.listener.BindManualCountDownTimer;
import app.activity.listener.BindManualRequestCallback;
import app.activity.listener.BindManualFinishCallback;
import app.api.request.ApiRequests;

import app.core.AppGlobals;

import app.core2.util.ToastUtil;

public class BindManualActivity extends BaseActivity {

    public EditText phoneInput, codeInput;
    public TextView getCodeView, operationView;
    public CountDownTimer countDownTimer;
    /**
     * A single watcher is shared by both inputs and is removed from both in onDestroy.
     */
    public TextWatcher textWatcher = new BindManualTextWatcher(this);

    public static void start(Context context) {
        context.startActivity(new Intent(context, BindManualActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_manual;
    }

    @Override
    public void initView() {
        initStatusBar(true);

        phoneInput = findViewById(R.id.et_phone);
        getCodeView = findViewById(R.id.tv_get_code);
        codeInput = findViewById(R.id.et_code);
        operationView = findViewById(R.id.tv_operation);

        getCodeView.setOnClickListener(this);
        operationView.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_login_one_key).setOnClickListener(this);

        phoneInput.addTextChangedListener(textWatcher);
        codeInput.addTextChangedListener(textWatcher);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_login_one_key:
                // The one-key option only closes this screen, which returns to the screen that
                // opened it.
                close();
                break;
            case R.id.tv_get_code:
                requestCode();
                break;
            case R.id.tv_operation:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * Static accessors give the callback classes access to the views, since those classes cannot
     * reach the fields by any other path.
     */
    public static EditText getPhoneInput(BindManualActivity activity) {
        return activity.phoneInput;
    }

    public static EditText getCodeInput(BindManualActivity activity) {
        return activity.codeInput;
    }

    public static TextView getOperationView(BindManualActivity activity) {
        return activity.operationView;
    }

    public static TextView getGetCodeView(BindManualActivity activity) {
        return activity.getCodeView;
    }

    @Override
    public void initData() {
    }

    /**
     * 关闭
     */
    public final void close() {
        finish();
    }

    /**
     * 获取验证码
     */
    public final void requestCode() {
        // The number is checked in order, empty first and then length. A 10-character entry shows
        // the format-error toast and sends no request.
        if (TextUtils.isEmpty(phoneInput.getText())) {
            ToastUtil.show(AppGlobals.getStringById(R.string.login_phone_empty));
            return;
        }
        if (phoneInput.getText().length() != 11) {
            ToastUtil.show(AppGlobals.getStringById(R.string.login_phone_error));
            return;
        }
        ApiRequests.sendSmsCode(activity, phoneInput.getText().toString(), 1, new BindManualRequestCallback(this));
    }

    /**
     * Sends whatever the two inputs hold, with no local check of the number or the code.
     */
    public final void submit() {
        ApiRequests.verifySmsCode(activity, phoneInput.getText().toString(), codeInput.getText().toString(), new BindManualFinishCallback(this));
    }

    public final void startCountdown() {
        // Cancels any running timer first, so that repeated successes never leave two timers
        // running.
        cancelCountdown();
        // Runs for 60,000 ms with a tick every 1,000 ms, which gives sixty ticks. Re-enabling the
        // button is not done in this class.
        countDownTimer = new BindManualCountDownTimer(this, 60 * 1000, 1000);
        countDownTimer.start();
        getCodeView.setEnabled(false);
    }

    public final void cancelCountdown() {
        // The field is set to null after cancelling, so this is harmless to call again or before
        // any countdown has started.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onDestroy() {
        // Detaches the watchers and stops the timer before super.onDestroy, so no callbacks reach
        // a destroyed screen.
        phoneInput.removeTextChangedListener(textWatcher);
        codeInput.removeTextChangedListener(textWatcher);
        cancelCountdown();
        super.onDestroy();
    }

    public static void startCountdownFrom(BindManualActivity activity) {
        activity.startCountdown();
    }
}
