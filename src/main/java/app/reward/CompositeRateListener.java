package app.reward;

import android.app.Activity;

import cn.ixsatro.kaixinzhaohuan.data.model.mall.GoodsListVo;
import cn.ixsatro.kaixinzhaohuan.ui.activity.MainActivity;

import app.ui.dialog2.BaseDialog.DialogCallback;

/**
 * Callback for composite rate warning
 */
public final class CompositeRateListener extends DialogCallback {
    public final Activity activity;
    public final GoodsListVo goods;
    public final int position;

    public CompositeRateListener(Activity activity, GoodsListVo goods, int position) {
        this.activity = activity;
        this.goods = goods;
        this.position = position;
    }

    /**
     * onConfirm goes on to the compound request through showCompositeDialog. onCancel leaves for
     * the treasure tab instead.
     */
    @Override
    public void onConfirm() {
        CompositeHelper.showCompositeDialog(activity, goods, position);
    }

    @Override
    public void onCancel() {
        MainActivity.startAtTreasure(activity);
    }
}
