package app.reward;

import android.app.Activity;

import cn.ixsatro.kaixinzhaohuan.data.model.mall.GoodsListVo;

import app.ui.dialog2.BaseDialog.DialogCallback;

/**
 * Callback for direct composite option
 */
public final class CompositeDirectListener extends DialogCallback {
    public final Activity activity;
    public final GoodsListVo goods;
    public final int position;

    public CompositeDirectListener(Activity activity, GoodsListVo goods, int position) {
        this.activity = activity;
        this.goods = goods;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        CompositeHelper.showCompositeDialog(activity, goods, position);
    }

    /**
     * onCancel does nothing, so only the onConfirm path leads to the compound request.
     */
    @Override
    public void onCancel() {
    }
}
