/*
 * Wraps another ResponseCallback. It matches HorseLampListCallback except that onFailure writes
 * the data to the secondary marquee list in AppDataStore before forwarding.
 */
package app.api.request;

import app.common.AppDataStore;
import app.net.ResponseCallback;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;

import com.custom.http.ResponseBean;

import java.util.List;

/**
 * 列表保存回调
 */
public final class SecondaryLampListCallback implements ResponseCallback {

    /**
     * May be null; the list is still stored.
     */
    public final ResponseCallback callback;

    public SecondaryLampListCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Object data) {
        // Raw cast. A null resp means nothing is stored and the callback is not called.
        AppResponseDto resp = (AppResponseDto) data;
        if (resp != null) {
            // Writes the secondary marquee list. The (List) cast throws on non-list data.
            AppDataStore.getInstance().setMarqueeItemsSecondary((List) resp.data);
            if (callback != null) {
                callback.onFailure(resp.data);
            }
        }
    }

    @Override
    public void onResponse(ResponseBean data) {
        // Forwards the bean without touching the store.
        if (callback != null) {
            callback.onResponse(data);
        }
    }
}
