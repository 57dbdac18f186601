/*
 * Watches the feedback phone field and, after each edit, recomputes whether the phone counts as
 * filled, then asks the activity to refresh its commit state. Only afterTextChanged does work; the
 * other two TextWatcher methods are empty.
 */
package app.activity.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import cn.ixsatro.kaixinzhaohuan.activity.FeedbackV2Activity;

public class FeedbackPhoneWatcher implements TextWatcher {

    public final FeedbackV2Activity activity;

    public FeedbackPhoneWatcher(FeedbackV2Activity activity) {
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
        // Detached during the update for the same reason as the content watcher, then re-attached.
        FeedbackV2Activity.getPhoneInput(activity).removeTextChangedListener(FeedbackV2Activity.getPhoneWatcher(activity));
        // The phone counts as filled only above 3 characters: 4 qualifies, 3 does not, and empty
        // never does.
        if (TextUtils.isEmpty(s)) {
            FeedbackV2Activity.setPhoneFilled(activity, false);
        } else {
            FeedbackV2Activity.setPhoneFilled(activity, s.length() > 3);
        }

        // Runs while detached, so a text change made during the refresh does not call back into
        // this method. If it throws, the watcher is never re-attached.
        FeedbackV2Activity.refreshCommitState(activity);
        FeedbackV2Activity.getPhoneInput(activity).addTextChangedListener(FeedbackV2Activity.getPhoneWatcher(activity));
    }

}
