/*
 * Confirm handler for the result dialog built in CompositeHelper.handleCompoundResult: after a
 * successful compound it opens the goods' follow-up as chosen by the goods flags, and after a
 * failure confirm does nothing.
 */
package app.reward;

import android.app.Activity;

import cn.ixsatro.kaixinzhaohuan.activity.CommitDataActivity;
import cn.ixsatro.kaixinzhaohuan.data.model.mall.GoodsCompoundVo;
import cn.ixsatro.kaixinzhaohuan.data.model.mall.GoodsListVo;

import app.ui.dialog2.BaseDialog.DialogCallback;
import app.web.WebUtils;
import app.core2.util.AppExit;

/**
 * Callback for opening composite result if successful
 */
public final class CompoundOpenListener extends DialogCallback {
    public final GoodsCompoundVo compound;
    public final GoodsListVo goods;
    public final Activity activity;

    public CompoundOpenListener(GoodsCompoundVo compound, GoodsListVo goods, Activity activity) {
        this.compound = compound;
        this.goods = goods;
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // The checks run in order: QQ submit, then in-app page, then browser. A goods with several
        // flags gets only the first match, and one with none opens nothing.
        if (compound.isSuccess()) {
            // Handle successful compound result
            if (goods.isQQSubmit()) {
                // Open QQ submit activity
                CommitDataActivity.launch(activity, compound.makeUpId);
            } else if (goods.isOpenH5InApp()) {
                // Open in-app web view
                WebUtils.openUrlInActivity(activity, goods.h5Url);
            } else if (goods.isOpenH5InSystem()) {
                // Open in system browser
                AppExit.openInBrowser(activity, goods.h5Url);
            }
        }
    }
}
