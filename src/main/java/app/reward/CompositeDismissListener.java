/*
 * Links the loading dialog's dismissal to the compound result.
 * CompositeHelper.showCompositeConfirm attaches it to the LoadingDialog, and on dismissal it hands
 * the stored activity, goods and dialog to showCompoundResult.
 */
package app.reward;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ixsatro.kaixinzhaohuan.data.model.mall.GoodsListVo;

import app.ui.dialog.LoadingDialog;
import app.ui.dialog2.BaseDialog.DialogCallback;

/**
 * Callback for composite dialog dismissal
 */
public final class CompositeDismissListener extends DialogCallback {
    public final Activity activity;
    public final GoodsListVo goods;
    public final LoadingDialog dialog;

    public CompositeDismissListener(Activity activity, GoodsListVo goods, LoadingDialog dialog) {
        this.activity = activity;
        this.goods = goods;
        this.dialog = dialog;
    }

    @Override
    public void onDismissed(DialogInterface dialog) {
        // The field is the LoadingDialog whose tag holds the result; the DialogInterface parameter
        // shadows it and has no getTag.
        CompositeHelper.showCompoundResult(activity, goods, this.dialog);
    }
}
