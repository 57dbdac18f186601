/*
 * Handles taps on treasure task items. Every tap records the treasure tab site, then taps within
 * 1000 ms of the last accepted one are dropped. An accepted tap stores its time and then either
 * completes the task, when it can receive a reward, or passes it to handleTaskClickOf.
 */
package app.ui.fragment;

import android.view.View;

import cn.ixsatro.kaixinzhaohuan.adapter.TreasureTaskAdapter;
import cn.ixsatro.kaixinzhaohuan.data.model.treasure.TaskListVo;
import cn.ixsatro.kaixinzhaohuan.ui.fragment.TreasureFragment;

import app.common.SiteManager;

public class TreasureTaskClickListener implements TreasureTaskAdapter.OnTaskClickListener {
    public final TreasureFragment fragment;

    public TreasureTaskClickListener(TreasureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, TaskListVo taskListVo, int position) {
        // The site is recorded before the time check, so dropped taps are recorded too.
        SiteManager.getInstance().recordTreasureTabSite(TreasureFragment.getHostActivity(fragment));
        long currentTime = System.currentTimeMillis();
        // lastActionTimeOf holds the time of the last accepted click. A tap at 2200 ms after one accepted
        // at 1500 ms is dropped.
        if (currentTime - TreasureFragment.lastActionTimeOf(fragment) <= 1000) {
            return;
        }
        // Because the check uses <=, a tap exactly 1000 ms after the last accepted one is dropped,
        // while one at 1001 ms reaches here. The time is stored before either branch runs.
        TreasureFragment.setLastActionTimeOf(fragment, currentTime);
        if (taskListVo.canReceiveReward()) {
            TreasureFragment.completeTaskOf(fragment, taskListVo);
            return;
        }
        TreasureFragment.handleTaskClickOf(fragment, taskListVo);
    }
}
