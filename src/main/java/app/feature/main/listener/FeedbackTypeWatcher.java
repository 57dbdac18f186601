/*
 * TextWatcher that ignores the text itself. After every change it asks FeedbackV2Activity's static
 * refreshCommitState to recompute the commit button for the held activity.
 */
package app.feature.main.listener;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ixsatro.kaixinzhaohuan.activity.FeedbackV2Activity;

/**
 * Re-checks the commit button whenever the chosen feedback type changes.
 */
public class FeedbackTypeWatcher implements TextWatcher {

    public final FeedbackV2Activity activity;

    public FeedbackTypeWatcher(FeedbackV2Activity activity) {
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
        // Runs after the edit has been applied, so refreshCommitState sees the new value.
        FeedbackV2Activity.refreshCommitState(activity);
    }

}
