/*
 * Wraps a ResponseCallback so that onResponse forwards unchanged, while onFailure first posts a
 * task-refresh event and then forwards; a null wrapped callback is tolerated.
 */
package app.api.request;

import com.custom.http.ResponseBean;

import app.common.EventPoster;
import app.net.ResponseCallback;

/**
 * 成功时先刷新任务列表再转交回调
 */
public final class RefreshingCallback implements ResponseCallback {
    public final ResponseCallback callback;

    public RefreshingCallback(ResponseCallback callback){
        this.callback =callback;
    }

    @Override
    public void onResponse(ResponseBean bean) {
        if(callback != null){
            callback.onResponse(bean);
        }
    }

    @Override
    public void onFailure(Object response) {
        // 刷新任务列表
        EventPoster.postTaskRefresh();
        // The refresh event above goes out even when there is no wrapped callback.
        if(callback != null){
            callback.onFailure(response);
        }
    }
}
