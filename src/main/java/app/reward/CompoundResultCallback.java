package app.reward;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.mall.GoodsCompoundVo;

import app.ui.dialog.LoadingDialog;
import app.net.ResponseCallback;

import com.custom.http.ResponseBean;

/**
 * Callback for compound operation result
 */
public final class CompoundResultCallback implements ResponseCallback {
    public final LoadingDialog dialog;

    public CompoundResultCallback(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(ResponseBean response) {
        // The dialog is dismissed without setting a tag, so handleCompoundResult finds nothing and
        // shows no result dialog.
        dialog.dismiss();
    }

    @Override
    public void onFailure(Object data) {
        // The compound result arrives here. It is stored on the tag before requestDismiss so that
        // the dismiss handler can read it.
        GoodsCompoundVo compoundData = (GoodsCompoundVo) ((AppResponseDto) data).data;
        dialog.setTag(compoundData);
        dialog.requestDismiss();
    }
}
