/*
 * Wraps a reward list callback. onFailure takes the parsed AppResponseDto<RewardListDto>, stores
 * its msgList in AppDataStore and passes that list, not the whole response, to the wrapped
 * callback. onResponse forwards as is.
 */
package app.api.request;

import app.common.AppDataStore;
import app.net.ResponseCallback;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.call.RewardListDto;

import com.custom.http.ResponseBean;

/**
 * 奖励消息回调
 */
public final class RewardMessageCallback implements ResponseCallback {

    public final ResponseCallback callback;

    public RewardMessageCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Object data) {
        // A response without data stores and forwards nothing.
        AppResponseDto<RewardListDto> resp = (AppResponseDto<RewardListDto>) data;
        if (resp != null && resp.data != null) {
            // Storing comes before forwarding, so when the wrapped callback runs, AppDataStore
            // already holds the same msgList it receives.
            AppDataStore.getInstance().setRewardMessages(resp.data.msgList);
            if (callback != null) {
                callback.onFailure(resp.data.msgList);
            }
        }
    }

    @Override
    public void onResponse(ResponseBean data) {
        if (callback != null) {
            callback.onResponse(data);
        }
    }
}
