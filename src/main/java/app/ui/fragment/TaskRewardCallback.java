/*
 * Shows a reward in TreasureFragment. onFailure unwraps the AppResponseDto and passes its data,
 * cast to TaskRewardDto, to showRewardOf; onResponse does nothing.
 */
package app.ui.fragment;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.treasure.TaskRewardDto;
import cn.ixsatro.kaixinzhaohuan.ui.fragment.TreasureFragment;

import com.custom.http.ResponseBean;

import app.net.ResponseCallback;

public class TaskRewardCallback implements ResponseCallback {
    public final TreasureFragment fragment;

    public TaskRewardCallback(TreasureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ResponseBean bean) {
    }

    @Override
    public void onFailure(Object data) {
        // A null result shows nothing, but a dto with null data still calls showRewardOf with
        // null.
        if (data == null) {
            return;
        }
        AppResponseDto dto = (AppResponseDto) data;
        TreasureFragment.showRewardOf(fragment, (TaskRewardDto) dto.data);
    }
}
