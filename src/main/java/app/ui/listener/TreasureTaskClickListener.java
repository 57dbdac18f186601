/*
 * Click handler for a treasure task row. It reports the clicked view, the task and its bound
 * position to the adapter's listener, which is looked up at click time. With no listener set,
 * nothing happens.
 */
package app.ui.listener;

import android.view.View;

import cn.ixsatro.kaixinzhaohuan.adapter.TreasureTaskAdapter;
import cn.ixsatro.kaixinzhaohuan.data.model.treasure.TaskListVo;

public class TreasureTaskClickListener implements View.OnClickListener {

    public final TreasureTaskAdapter adapter;
    public final TaskListVo task;
    public final int position;

    public TreasureTaskClickListener(TreasureTaskAdapter adapter, TaskListVo task, int position) {
        this.adapter = adapter;
        this.task = task;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        if (TreasureTaskAdapter.getListener(this.adapter) != null) {

            TreasureTaskAdapter.getListener(this.adapter).onItemClick(view,
                    this.task, position);
        }
    }
}
