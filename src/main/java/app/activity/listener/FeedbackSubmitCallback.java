/*
 * Callback for the feedback submission. onFailure clears the content and phone inputs, shows a
 * thank-you toast and finishes the screen. onResponse ignores the response entirely.
 */
package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.FeedbackV2Activity;

import com.custom.http.ResponseBean;

import app.core2.util.ToastUtil;
import app.net.ResponseCallback;

public class FeedbackSubmitCallback implements ResponseCallback {

    public final FeedbackV2Activity activity;

    public FeedbackSubmitCallback(FeedbackV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseBean response) {
    }

    @Override
    public void onFailure(Object data) {
        FeedbackV2Activity.getContentInput(activity).setText("");
        FeedbackV2Activity.getPhoneInput(activity).setText("");
        ToastUtil.show("感谢您的反馈，我们将尽快处理");
        activity.finish();
    }

}
