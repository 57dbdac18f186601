/*
 * Applies a call info payload to the super call screen. The draw count is written to the
 * remaining-times text, and the use icon is selected when draws remain. Unlike the normal call
 * handler, it does not store the CallDto in AppDataStore. A null payload or null data leaves the
 * views unchanged.
 */
package app.fragment.listener;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.call.CallDto;
import cn.ixsatro.kaixinzhaohuan.fragment.SuperCallFragment;

import app.net.ResponseCallback;

import com.custom.http.ResponseBean;

public class SuperCallInfoCallback implements ResponseCallback {
    public final SuperCallFragment fragment;

    public SuperCallInfoCallback(SuperCallFragment fragment) {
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

            // String.valueOf turns the count into text, so a count of zero shows as "0" and the
            // icon is set from hasLotteryDrawTimes.
            SuperCallFragment.getLeftTimeText(fragment).setText(String.valueOf(dto.lotteryDrawTimes));

            if (dto.hasLotteryDrawTimes()) {
                SuperCallFragment.getUseTimeIcon(fragment).setSelected(true);
            } else {
                SuperCallFragment.getUseTimeIcon(fragment).setSelected(false);
            }
        }
    }
}
