package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.FeedbackV2Activity;

import com.custom.bean.CodeValue;

import app.list.ItemClickListener;

/**
 * Item click handler for the feedback type dialog. It reaches the feedback screen through the
 * FeedbackTypesCallback that built the dialog.
 */
public class FeedbackTypeSelectListener implements ItemClickListener {

    public final FeedbackTypesCallback owner;

    public FeedbackTypeSelectListener(FeedbackTypesCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(Object... params) {
        // The first parameter must be the clicked CodeValue. Its name is shown as text and its
        // code kept as the view's tag, so both are in place before the commit state refreshes.
        CodeValue selectedItem = (CodeValue) params[0];
        FeedbackV2Activity.getTypeView(owner.activity).setText(selectedItem.name);
        FeedbackV2Activity.getTypeView(owner.activity).setTag(selectedItem.code);
        FeedbackV2Activity.refreshCommitState(owner.activity);
    }

}
