package app.reward;

import android.content.Context;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.call.CallDto;
import cn.ixsatro.kaixinzhaohuan.ui.activity.MainActivity;

import app.common.EventPoster;
import app.net.ResponseCallback;

import com.custom.http.ResponseBean;

/**
 * Callback for call result request
 */
public final class CallResultCallback implements ResponseCallback {
    public final String key;
    public final Context context;

    public CallResultCallback(String key, Context context) {
        this.key = key;
        this.context = context;
    }

    @Override
    public void onResponse(ResponseBean response) {
    }

    @Override
    public void onFailure(Object data) {
        // The call event is posted first for every outcome, even when the key matches neither
        // branch below.
        EventPoster.postNormalCall();
        // A null payload passes the cast and is then skipped by the null checks. A
        // non-AppResponseDto payload throws ClassCastException.
        AppResponseDto wrapper = (AppResponseDto) data;
        if ("sp001".equals(key)) {
            if (wrapper != null && wrapper.data != null) {
                ((CallDto) wrapper.data).showCallNumberToast();
            }
        } else if ("sp006".equals(key)) {
            if (wrapper != null && wrapper.data != null) {
                ((CallDto) wrapper.data).showCallNumberCompositeToast();
            }
            // For sp006 the call tab opens even when no call data came back.
            MainActivity.startAtCall(context);
        }
    }
}
