/*
 * Callback for the name update request. Both paths dismiss the shared progress dialog. onFailure
 * also returns the submitted text to the caller under the extra key content with RESULT_OK, then
 * finishes the screen.
 */
package app.activity.listener;

import android.app.Activity;
import android.content.Intent;

import cn.ixsatro.kaixinzhaohuan.activity.UpdateNameActivity;

import com.custom.http.ResponseBean;

import app.dialog.ProgressHelper;
import app.net.ResponseCallback;

public class UpdateNameCallback implements ResponseCallback {

    public final UpdateNameActivity activity;
    /**
     * The text that was sent in the request, held here so onFailure can put it in the result
     * intent.
     */
    public final String content;

    public UpdateNameCallback(UpdateNameActivity activity, String content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void onResponse(ResponseBean response) {
        ProgressHelper.dismissProgressSafely();
    }

    @Override
    public void onFailure(Object data) {
        ProgressHelper.dismissProgressSafely();
        Intent result = new Intent();
        result.putExtra("content", content);
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }

}
