/*
 * TextWatcher for CommitDataActivity that reads the activity's input fields directly instead of
 * the edited text, and mirrors their state on the submit button.
 */
package app.feature.main.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import cn.ixsatro.kaixinzhaohuan.activity.CommitDataActivity;

/**
 * Re-checks both fields on every edit, so one instance serves the QQ and the phone field. The
 * submit button shows as selected once both hold text; it stays clickable either way.
 */
public class CommitDataInputWatcher implements TextWatcher {

    public final CommitDataActivity activity;

    public CommitDataInputWatcher(CommitDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The edited text s is ignored and both fields are read each time. So a QQ value of "123"
        // with an empty phone field gives false, and the button is deselected.
        activity.submitButton.setSelected(!TextUtils.isEmpty(activity.qqInput.getText())
                && !TextUtils.isEmpty(activity.phoneInput.getText()));
    }
}
