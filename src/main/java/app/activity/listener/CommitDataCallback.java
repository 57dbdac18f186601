/*
 * Callback for the commit data request. Both paths first dismiss the shared progress dialog
 * through ProgressHelper.
 */
package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.CommitDataActivity;
import cn.ixsatro.kaixinzhaohuan.activity.CommitSuccessActivity;
import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.mall.KefuInfoVo;

import com.custom.http.ResponseBean;

import app.dialog.ProgressHelper;
import app.net.ResponseCallback;

public class CommitDataCallback implements ResponseCallback {

    public final CommitDataActivity activity;

    public CommitDataCallback(CommitDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseBean response) {
        ProgressHelper.dismissProgressSafely();
    }

    @Override
    public void onFailure(Object data) {
        ProgressHelper.dismissProgressSafely();
        // The payload is cast to an AppResponseDto of KefuInfoVo. When it is null, no success
        // screen opens, but the activity still finishes.
        AppResponseDto<KefuInfoVo> response = (AppResponseDto<KefuInfoVo>) data;
        if (response != null) {
            // The success screen starts from the host activity with the response's data, and this
            // screen then finishes so it is not left behind it.
            CommitSuccessActivity.launch(CommitDataActivity.getHostActivity(activity), response.data);
        }
        activity.finish();
    }

}
