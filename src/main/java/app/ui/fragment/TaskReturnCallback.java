/*
 * Shows a task result in TreasureFragment. onFailure unwraps the AppResponseDto and passes its
 * data, cast to TaskReturnBean, to showCompleteResultOf along with the stored task; onResponse
 * does nothing.
 */
package app.ui.fragment;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.treasure.TaskListVo;
import cn.ixsatro.kaixinzhaohuan.data.model.treasure.TaskReturnBean;
import cn.ixsatro.kaixinzhaohuan.ui.fragment.TreasureFragment;

import com.custom.http.ResponseBean;

import app.net.ResponseCallback;

public class TaskReturnCallback implements ResponseCallback {
    public final TreasureFragment fragment;
    public final TaskListVo task;

    public TaskReturnCallback(TreasureFragment fragment, TaskListVo task) {
        this.fragment = fragment;
        this.task = task;
    }

    @Override
    public void onResponse(ResponseBean bean) {
    }

    @Override
    public void onFailure(Object data) {
        // A null result shows nothing, but a dto with null data still reaches showCompleteResultOf
        // with a null bean.
        if (data == null) {
            return;
        }
        AppResponseDto dto = (AppResponseDto) data;
        TreasureFragment.showCompleteResultOf(fragment, task, (TaskReturnBean) dto.data);
    }
}
