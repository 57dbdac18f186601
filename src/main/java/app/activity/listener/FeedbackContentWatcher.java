/*
 * Text watcher on the feedback content input. It records whether the field holds any text, then
 * asks the activity to refresh its commit state.
 */
package app.activity.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import cn.ixsatro.kaixinzhaohuan.activity.FeedbackV2Activity;

public class FeedbackContentWatcher implements TextWatcher {

    public final FeedbackV2Activity activity;

    public FeedbackContentWatcher(FeedbackV2Activity activity) {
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
        // The watcher detaches itself before updating state and reattaches afterwards. Any text
        // change made while the commit state refreshes therefore does not re-enter this method and
        // loop.
        FeedbackV2Activity.getContentInput(activity).removeTextChangedListener(FeedbackV2Activity.getContentWatcher(activity));
        FeedbackV2Activity.setContentFilled(activity, !TextUtils.isEmpty(s));
        FeedbackV2Activity.refreshCommitState(activity);
        FeedbackV2Activity.getContentInput(activity).addTextChangedListener(FeedbackV2Activity.getContentWatcher(activity));
    }

}
