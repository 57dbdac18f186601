/*
 * Wraps another ResponseCallback. onFailure saves the response's data as marquee items in
 * AppDataStore before passing the bare data on, while onResponse forwards untouched.
 */
package app.api.request;

import app.common.AppDataStore;
import app.net.ResponseCallback;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;

import com.custom.http.ResponseBean;

import java.util.List;

/**
 * 跑马灯列表回调
 */
public final class HorseLampListCallback implements ResponseCallback {

    /**
     * May be null; the store update still happens without it.
     */
    public final ResponseCallback callback;

    public HorseLampListCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Object data) {
        // Raw cast. A null resp skips both the store update and the callback.
        AppResponseDto resp = (AppResponseDto) data;
        if (resp != null) {
            // The (List) cast throws if data is not a list. Null data is stored and forwarded as
            // null.
            AppDataStore.getInstance().setMarqueeItems((List) resp.data);
            if (callback != null) {
                callback.onFailure(resp.data);
            }
        }
    }

    @Override
    public void onResponse(ResponseBean data) {
        // No store update on this path; the bean passes through as it is.
        if (callback != null) {
            callback.onResponse(data);
        }
    }
}
