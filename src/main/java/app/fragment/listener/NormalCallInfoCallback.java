/*
 * Applies a call info payload to the normal call screen. The CallDto is stored in the shared
 * AppDataStore singleton, its draw count is written to the remaining-times text, and the use icon
 * is selected when draws remain. A null payload or null data leaves the store and the views
 * unchanged.
 */
package app.fragment.listener;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.call.CallDto;
import cn.ixsatro.kaixinzhaohuan.fragment.NormalCallFragment;

import app.common.AppDataStore;
import app.net.ResponseCallback;

import com.custom.http.ResponseBean;

public class NormalCallInfoCallback implements ResponseCallback {
    public final NormalCallFragment fragment;

    public NormalCallInfoCallback(NormalCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ResponseBean bean) {
    }

    @Override
    public void onFailure(Object data) {
        AppResponseDto resp = (AppResponseDto) data;
        if (resp != null && resp.data != null) {
            CallDto dto = (CallDto) resp.data;
            // The store is set before any view is touched, so it holds the new info even if a
            // later view step throws.
            AppDataStore.getInstance().setCallInfo(dto);

            NormalCallFragment.getLeftTimeText(fragment).setText(String.valueOf(dto.lotteryDrawTimes));

            if (dto.hasLotteryDrawTimes()) {
                NormalCallFragment.getUseTimeIcon(fragment).setSelected(true);
            } else {
                NormalCallFragment.getUseTimeIcon(fragment).setSelected(false);
            }
        }
    }
}
