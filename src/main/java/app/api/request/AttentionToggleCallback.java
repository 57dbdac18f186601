/*
 * Wraps another callback for a goods attention request. On failure it flips the goods' attention
 * status with setContraryAttentionStatus, then forwards either outcome to the wrapped callback if
 * one was given.
 */
package app.api.request;

import app.net.ResponseCallback;

import cn.ixsatro.kaixinzhaohuan.data.model.mall.GoodsListVo;

import com.custom.http.ResponseBean;

/**
 * 关注切换回调
 */
public final class AttentionToggleCallback implements ResponseCallback {

    public final GoodsListVo goods;
    public final ResponseCallback callback;

    public AttentionToggleCallback(GoodsListVo goods, ResponseCallback callback) {
        this.goods = goods;
        this.callback = callback;
    }

    @Override
    public void onFailure(Object data) {
        // The flip runs before forwarding, so the wrapped callback already sees the flipped
        // status.
        goods.setContraryAttentionStatus();
        if (callback != null) {
            callback.onFailure(data);
        }
    }

    @Override
    public void onResponse(ResponseBean data) {
        if (callback != null) {
            callback.onResponse(data);
        }
    }
}
