/*
 * Carries the share title, content and task for one TreasureFragment task and reacts to the two
 * ShareDialog choices. Both choices call AppUtils.downloadImage with the same title and content.
 * onFriendShare handles the result with TreasureBitmapCallback and onCircleShare with
 * ShareCallback, and both callbacks read this object's fields.
 */
package app.ui.fragment;

import cn.ixsatro.kaixinzhaohuan.data.model.treasure.TaskListVo;
import cn.ixsatro.kaixinzhaohuan.ui.fragment.TreasureFragment;

import app.common.AppUtils;
import app.ui.dialog.ShareDialog;

public class TreasureTaskAction implements ShareDialog.ShareListener {
    public final String shareTitle;
    public final String shareContent;
    public final TaskListVo task;
    public final TreasureFragment fragment;

    public TreasureTaskAction(TreasureFragment fragment, String shareTitle, String shareContent, TaskListVo task) {
        this.fragment = fragment;
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
        this.task = task;
    }

    @Override
    public void onFriendShare() {
        AppUtils.downloadImage(TreasureFragment.getHostActivity(fragment), shareTitle, shareContent, new TreasureBitmapCallback(this));
    }

    @Override
    public void onCircleShare() {
        AppUtils.downloadImage(TreasureFragment.getHostActivity(fragment), shareTitle, shareContent, new ShareCallback(this));
    }
}
