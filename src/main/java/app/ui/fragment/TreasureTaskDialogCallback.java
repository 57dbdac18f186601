/*
 * Reacts to a dialog's confirm action for one treasure task. onConfirm stores the captured
 * position through task.setComplateNum, then hands the task to TreasureFragment.handleTaskClickOf.
 */
package app.ui.fragment;

import cn.ixsatro.kaixinzhaohuan.data.model.treasure.TaskListVo;
import cn.ixsatro.kaixinzhaohuan.ui.fragment.TreasureFragment;

import app.ui.dialog2.BaseDialog;

public class TreasureTaskDialogCallback extends BaseDialog.DialogCallback{
    public final TreasureFragment fragment;
    public final TaskListVo task;
    public final int position;

    public TreasureTaskDialogCallback(TreasureFragment fragment,TaskListVo task,int position) {
        this.fragment = fragment;
        this.task = task;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        // This runs first, so handleTaskClickOf receives the task with the new value already set.
        task.setComplateNum(position);
        TreasureFragment.handleTaskClickOf(fragment, task);
    }
}
