/*
 * Shows treasure tasks in a RecyclerView, one TaskListVo per row. onBindHolder fills each row's
 * icon, title, description and reward text. bindOperation then sets the action button's text and
 * its enabled and selected states, first from the task's progress and then with overrides for the
 * sign-in and video tasks. Each row's click goes to a TreasureTaskClickListener built from this
 * adapter, the row's data and its position. The callback stored by setListener can be read from
 * outside only through the static getListener.
 */
package cn.ixsatro.kaixinzhaohuan.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.data.constant.TaskKey;
import cn.ixsatro.kaixinzhaohuan.data.model.treasure.TaskListVo;
import cn.ixsatro.kaixinzhaohuan.data.model.user.UserDto;
import cn.zhengzx.quicklibrary.ui.viewholder.BaseRecyclerViewHolder;

import com.custom.base.RecyclerViewAdapter;

import app.core2.SettingsNavigator;
import app.common.AppDataStore;
import app.common.ImageLoaderUtil;
import app.ui.listener.TreasureTaskClickListener;

public class TreasureTaskAdapter extends RecyclerViewAdapter {

    /**
     * Stays null until setListener is called. Nothing in this class calls it; it is only returned
     * by getListener.
     */
    private OnTaskClickListener listener;

    /**
     * Inflates item_treasure_task and looks up every child view once, in the constructor, so
     * binding does no view lookups.
     */
    private static class TaskViewHolder extends BaseRecyclerViewHolder {

        private TextView titleView;
        private ImageView iconView;
        private TextView nameView;
        private TextView descView;
        private TextView rewardDescView;
        private ImageView rewardIconView;

        private TextView operationView;
        private TaskViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_treasure_task);
            titleView=(TextView) findView(R.id.tv_task_title);
            iconView=(ImageView) findView(R.id.iv_task_icon);
            nameView=(TextView) findView(R.id.tv_task_name);
            descView=(TextView) findView(R.id.tv_task_desc);
            rewardDescView=(TextView) findView(R.id.tv_reward_desc);
            rewardIconView=(ImageView) findView(R.id.iv_reward_icon);
            operationView=(TextView) findView(R.id.tv_operation);
        }

        @Override
        public void bind() {


        }

    }

    public TreasureTaskAdapter() {
        // Clears the base adapter's loadMoreEnabled flag for this list.
        loadMoreEnabled = false;
    }

    public void setListener(OnTaskClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The only view type is 0, so every row uses this one holder.
        return new TaskViewHolder(parent);
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        TaskViewHolder viewHolder = (TaskViewHolder) holder;
        // The argument is true only for position 0, so only the first row can show the section
        // title.
        SettingsNavigator.setVisible(viewHolder.titleView,position==0);
        // The cast assumes every entry in items is a TaskListVo; any other type throws
        // ClassCastException here.
        TaskListVo vo = (TaskListVo) items.get(position);
        ImageLoaderUtil.loadImage(vo.getTaskImage(), viewHolder.iconView);
        bindTitle(viewHolder, vo);
        viewHolder.descView.setText(vo.getTaskDesc());
        viewHolder.rewardDescView.setText(vo.getRewardDesc());
        SettingsNavigator.setVisible(viewHolder.rewardIconView, vo.isRewardCard());
        // This must run after the other fields are set, because it applies the per-key overrides
        // last.
        bindOperation(viewHolder, vo);


        // A new listener is made on each bind, and it captures vo and the position as they were at
        // bind time.
        holder.itemView.setOnClickListener(new TreasureTaskClickListener(this,vo,position));
    }

    /**
     * Builds the row name as the title plus an optional progress count in full-width brackets. For
     * example, title "Share" with 1 completed out of a limit of 3 gives "Share（1/3）". With the
     * limit hidden, it gives just "Share".
     */
    private void bindTitle(TaskViewHolder viewHolder, TaskListVo vo) {
        StringBuilder sb = new StringBuilder();
        sb.append(vo.getTaskTitle());
        if (vo.isShowLimitNumber()) {
            sb.append("（").append(vo.getComplateNum()).append("/").append(vo.getLimitNum()).append("）");
        }
        viewHolder.nameView.setText(sb);

        sb.delete(0, sb.length());
    }


    private void bindOperation(TaskViewHolder viewHolder,TaskListVo vo) {
        if(vo.isTaskProcessing()){
            viewHolder.operationView.setEnabled(true);
            viewHolder.operationView.setSelected(false);
            viewHolder.operationView.setText(R.string.treasure_task_operation_todo);
        }else if (vo.isTaskComplete()){
            if(vo.hasReceiveReward()){
                viewHolder.operationView.setEnabled(false);
                viewHolder.operationView.setSelected(false);
                viewHolder.operationView.setText(R.string.treasure_task_operation_complete);

            }else{

                viewHolder.operationView.setEnabled(true);
                viewHolder.operationView.setSelected(true);
                viewHolder.operationView.setText(R.string.treasure_task_operation_receive_reward);
            }
        }else{
            viewHolder.operationView.setEnabled(false);
            viewHolder.operationView.setSelected(false);
            viewHolder.operationView.setText(R.string.treasure_task_operation_failed);
        }

        // A Java switch on a String throws NullPointerException when the value is null, so keyId
        // must be set.
        switch (vo.getKeyId()){
            case TaskKey.SIGN://签到任务
                if(!vo.isTaskComplete()){
                    if(vo.getComplateNum()>0){
                        UserDto user=AppDataStore.getInstance().getUser();
                        if(user!=null&&user.hasSignToday()){
                            viewHolder.operationView.setEnabled(false);
                            viewHolder.operationView.setSelected(false);
                            viewHolder.operationView.setText(R.string.treasure_task_operation_has_sign_tody);

                        }else {
                            viewHolder.operationView.setEnabled(true);
                            viewHolder.operationView.setSelected(false);
                            viewHolder.operationView.setText(R.string.treasure_task_operation_todo);

                        }
                    }
                }
                break;
            case TaskKey.WATCH_VIDEO:
                if(vo.isTaskComplete()){
                    viewHolder.operationView.setEnabled(false);
                    viewHolder.operationView.setSelected(false);
                    viewHolder.operationView.setText(R.string.treasure_task_operation_complete);
                }else{
                    viewHolder.operationView.setEnabled(true);
                    viewHolder.operationView.setSelected(false);
                    viewHolder.operationView.setText(R.string.treasure_task_operation_todo);

                }

                break;
        }

    }

    /**
     * Returns null if setListener has not been called on that adapter.
     */
    public static OnTaskClickListener getListener(TreasureTaskAdapter adapter) {

        return adapter.listener;
    }

    @Override
    public int getItemType(int position) {
        // A single view type, which matches the one holder made in onCreateHolder.
        return 0;
    }

    /**
     * A row-click callback that receives the clicked view, its task data and its position.
     */
    public interface OnTaskClickListener{
        void onItemClick(View item,TaskListVo vo,int position);
    }
}
