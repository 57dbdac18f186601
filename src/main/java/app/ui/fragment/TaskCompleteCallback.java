/*
 * Passes onFailure straight to TreasureFragment.claimTaskOf with the fragment and task captured at
 * construction. The data argument is ignored, and onResponse does nothing.
 */
package app.ui.fragment;

import cn.ixsatro.kaixinzhaohuan.data.model.treasure.TaskListVo;
import cn.ixsatro.kaixinzhaohuan.ui.fragment.TreasureFragment;

import com.custom.http.ResponseBean;

import app.net.ResponseCallback;

public class TaskCompleteCallback implements ResponseCallback {
    public final TreasureFragment fragment;
    public final TaskListVo task;

    public TaskCompleteCallback(TreasureFragment fragment, TaskListVo task) {
        this.fragment = fragment;
        this.task = task;
    }

    @Override
    public void onFailure(Object data) {
        TreasureFragment.claimTaskOf(fragment, task);
    }

    @Override
    public void onResponse(ResponseBean bean) {
    }
}
