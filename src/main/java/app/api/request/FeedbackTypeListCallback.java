/*
 * Wraps another ResponseCallback. onFailure unwraps an AppResponseDto, caches its data as feedback
 * types in AppDataStore, then hands the bare list on, while onResponse passes straight through.
 */
package app.api.request;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;

import com.custom.http.ResponseBean;

import java.util.List;

import app.common.AppDataStore;
import app.net.ResponseCallback;

/**
 * 获取列表数据请求回调 整理列表数据 方便界面直接取用
 */
public final class FeedbackTypeListCallback implements ResponseCallback {
    /**
     * May be null; forwarding is then skipped, but the cache is still updated.
     */
    public final ResponseCallback callback;

    public FeedbackTypeListCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(ResponseBean bean) {
        // No caching happens on this path; the bean goes on unchanged.
        if (callback != null) callback.onResponse(bean);
    }

    /**
     * Caches dto.data as feedback types, then forwards the list rather than the wrapper. A null
     * response skips both caching and forwarding.
     */
    @Override
    public void onFailure(Object response) {
        // The cast is unchecked; an argument that is not an AppResponseDto throws
        // ClassCastException here.
        @SuppressWarnings("unchecked")
        AppResponseDto<List> dto = (AppResponseDto<List>) response;
        if (dto != null) {
            // Stored before forwarding, so the wrapped callback already sees the cached list; null
            // data is stored as it is.
            AppDataStore.getInstance().setFeedbackTypes(dto.data);
            if (callback != null) {
                callback.onFailure(dto.data);
            }
        }
    }
}
