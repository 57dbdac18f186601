/*
 * Shows a pull-to-refresh list of reward tasks under a header view, and carries each task from a
 * tap to a reward dialog. A tap is routed by the task's key id to a screen, a dialog or a video
 * ad. claimTask and completeTask send a task to the server, and showCompleteResult and showReward
 * turn the replies into dialogs. The list reloads when data loading starts, on a TaskRefreshEvent
 * or a BindPhoneEvent, and through the refresh listener. pendingTask and needRefresh together let
 * onResume resubmit the task that the share dialog recorded.
 */
package cn.ixsatro.kaixinzhaohuan.ui.fragment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.activity.BindSelectActivity;
import cn.ixsatro.kaixinzhaohuan.activity.InviteFriendsActivity;
import cn.ixsatro.kaixinzhaohuan.activity.TurntableActivity;
import cn.ixsatro.kaixinzhaohuan.adapter.TreasureTaskAdapter;
import cn.ixsatro.kaixinzhaohuan.data.event.BaseEvent;
import cn.ixsatro.kaixinzhaohuan.data.event.BindPhoneEvent;
import cn.ixsatro.kaixinzhaohuan.data.event.TaskRefreshEvent;
import cn.ixsatro.kaixinzhaohuan.data.model.game.CardDto;
import cn.ixsatro.kaixinzhaohuan.data.model.global.GlobalInfoDto;
import cn.ixsatro.kaixinzhaohuan.data.model.treasure.TaskListVo;
import cn.ixsatro.kaixinzhaohuan.data.model.treasure.TaskReturnBean;
import cn.ixsatro.kaixinzhaohuan.data.model.treasure.TaskRewardDto;
import cn.ixsatro.kaixinzhaohuan.ui.activity.MainActivity;
import cn.ixsatro.kaixinzhaohuan.ui.activity.RectangularRingDiceActivity;
import cn.ixsatro.kaixinzhaohuan.ui.fragment.base.BaseEventFragment;
import cn.ixsatro.kaixinzhaohuan.view.TreasureHeaderView;

import app.reward.CardRewardDialogs;
import app.signin.SignInDialog;
import app.ui.dialog.MessageDialog;
import app.ui.dialog.ShareDialog;
import app.ui.fragment.TreasureDialogCallback;
import app.ui.fragment.TreasureListCallback;
import app.ui.fragment.TreasureRefreshListener;
import app.ui.fragment.TreasureItemDecoration;
import app.ui.fragment.TreasureHeaderClickListener;
import app.ui.fragment.TreasureTaskClickListener;
import app.ui.fragment.TaskRewardCallback;
import app.ui.fragment.TaskCompleteCallback;
import app.ui.fragment.TreasureTaskAction;
import app.ui.fragment.TaskReturnCallback;
import app.ui.fragment.TreasureExitCallback;
import app.ui.fragment.TreasureTaskDialogCallback;
import app.common.EventPoster;
import app.api.request.ApiRequests;
import app.common.AppDataStore;
import app.ads3.AdCallbacks;

import app.core.AppGlobals;

import app.core2.util.ToastUtil;

public class TreasureFragment extends BaseEventFragment {

    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public TreasureHeaderView headerView;
    public TreasureTaskAdapter taskAdapter;
    /**
     * No method in this class reads this field; it is read and written through lastActionTimeOf
     * and setLastActionTimeOf.
     */
    public long lastActionTime;

    /**
     * Requests the task list for the host activity and hands the reply to a TreasureListCallback
     * bound to this fragment. loadData, onMessageEvent and reloadTasksOf all call it.
     */
    public final void loadTasks() {
        ApiRequests.loadTaskList(activity, new TreasureListCallback(this));
    }

    /**
     * showShareDialog sets this before any of its checks, so it holds the last share task tapped
     * even when no dialog appeared. onResume passes it to claimTask.
     */
    public TaskListVo pendingTask;

    /**
     * Returns without sending a request when the host activity is absent, destroyed or finishing.
     * Otherwise it sends the task's id, and a TaskReturnCallback that keeps both this fragment and
     * the task handles the reply.
     */
    public final void claimTask(TaskListVo vo) {
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        ApiRequests.doTask(activity, vo.getId(), new TaskReturnCallback(this, vo));
    }

    /**
     * Sends the task's completion id, not its task id. The reward reply goes to a
     * TaskRewardCallback bound to this fragment.
     */
    public final void completeTask(TaskListVo bean) {
        ApiRequests.completeTask(activity, bean.getTaskCompleteId(), new TaskRewardCallback(this));
    }

    /**
     * When isFinishJump is false, the tap only shows a toast saying the task is done, and no key
     * id is checked. Otherwise the key id picks the action. An unknown key shows the "function not
     * supported" string.
     */
    public final void handleTaskClick(final TaskListVo vo) {
        if (!vo.isFinishJump()) {
            ToastUtil.show("该任务已完成，试试其他任务吧");
            return;
        }
        // 进行相应任务的处理
        switch (vo.getKeyId()) {
            case "daily_share":
                // Share tasks go through showShareDialog, which also stores the task in
                // pendingTask.
                showShareDialog(vo);
                break;
            case "bind_phone":
                BindSelectActivity.start(activity);
                break;
            case "make_up_goods":
                MainActivity.openGoodsPage(activity);
                break;
            case "daily_color_grid":
                RectangularRingDiceActivity.start(activity);
                break;
            case "daily_zhuanpan":
                TurntableActivity.start(activity);
                break;
            case "watch_video":
                // The video result goes to a TaskCompleteCallback that keeps this task, so the
                // task can be continued after the ad.
                AdCallbacks.showVideoAd(activity, "", new TaskCompleteCallback(this, vo));
                break;
            case "sign_task":
                new SignInDialog(activity).show();
                break;
            case "invite_friend":
                InviteFriendsActivity.launch(activity);
                break;
            case "daily_call":
                MainActivity.openCallPage(activity);
                break;
            default:
                ToastUtil.show(AppGlobals.getStringById(R.string.function_not_supported));
                break;
        }
    }

    @Override
    public void onMessageEvent(BaseEvent event) {
        // Both event types have the same effect, a full reload of the task list. Any other
        // BaseEvent subclass is ignored.
        if (event instanceof TaskRefreshEvent) {
            loadTasks();
        } else if (event instanceof BindPhoneEvent) {
            loadTasks();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_treasures;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs at most once for each time the flag is set: the flag is cleared right after
        // pendingTask is submitted through claimTask.
        if (needRefresh) {
            claimTask(pendingTask);
            needRefresh = false;
        }
    }

    @Override
    public void loadData() {
        loadTasks();
    }

    /**
     * Built lazily, once, using the RecyclerView's parent as the layout parent. It therefore needs
     * recyclerView to be assigned already. Later calls return the same instance.
     */
    public TreasureHeaderView getHeaderView() {
        if (headerView == null) {
            headerView = new TreasureHeaderView(((ViewGroup) recyclerView.getParent()), R.layout.view_treasure_header);
            headerView.setListener(new TreasureHeaderClickListener(this));
        }
        return headerView;
    }

    /**
     * Created once. It attaches the shared header view and a TreasureTaskClickListener before
     * anything is returned, so the list and the header come from this one adapter.
     */
    public TreasureTaskAdapter obtainAdapter() {
        if (taskAdapter == null) {
            taskAdapter = new TreasureTaskAdapter();
            taskAdapter.setHeaderViewHolder(getHeaderView());
            taskAdapter.setListener(new TreasureTaskClickListener(this));
        }
        return taskAdapter;
    }

    @Override
    public void initViews() {
        // These lookups must come before setupRecyclerView. That method builds the adapter, and
        // through it the header, from recyclerView's parent.
        recyclerView = findView(R.id.rv_content);
        refreshLayout = findView(R.id.swipe_refresh);
        refreshLayout.setOnRefreshListener(new TreasureRefreshListener(this));
        setupRecyclerView();
    }

    /**
     * Adds two decorations in order: a vertical divider using the treasure decoration drawable,
     * then a TreasureItemDecoration bound to this fragment. Only after that does it attach the
     * adapter.
     */
    public final void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        DividerItemDecoration decoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(AppGlobals.getDrawableById(R.drawable.decoration_treasure));
        recyclerView.addItemDecoration(decoration);
        recyclerView.addItemDecoration(new TreasureItemDecoration(this));
        recyclerView.setAdapter(obtainAdapter());
    }

    /**
     * Set from outside through setNeedRefreshOf and read in onResume. It starts as false.
     */
    public boolean needRefresh;

    /**
     * Shows no dialog at all when the global info, its share list, the share text or the
     * invite-friend URL is missing or empty. No message is shown in that case.
     */
    public final void showShareDialog(final TaskListVo task) {
        pendingTask = task;
        final GlobalInfoDto infoDto = AppDataStore.getInstance().getGlobalInfo();
        if (infoDto != null && infoDto.shareListVo != null) {
            if (!TextUtils.isEmpty(infoDto.shareListVo.shareTask) && infoDto.getH5PageUrlVo() != null
                    && !TextUtils.isEmpty(infoDto.getH5PageUrlVo().inviteFriendUrl)) {
                final String shareDesc = infoDto.shareListVo.shareTask;
                // 拼接自己的专属拉新邀请码到分享链接
                final String url = String.format("%s?inviteCode=%s", infoDto.getH5PageUrlVo().inviteFriendUrl,
                        AppDataStore.getInstance().getExclusiveInviteCode());

                ShareDialog shareDialog = new ShareDialog(activity);
                shareDialog.hideDescription();
                // The share text, the invite URL and the task all go to a TreasureTaskAction,
                // which handles whatever the user picks in the dialog.
                shareDialog.setCallback(new TreasureTaskAction(this, shareDesc, url, task));
                shareDialog.show();
            }
        }
    }

    public final void showCompleteResult(TaskListVo bean, TaskReturnBean response) {
        // Share tasks never reach the reward-type switch below. Their reply is used only to offer
        // further shares.
        if (bean.isShareTask()) {
            // oldNum counts this completion too. For example, complateNum 1 and limitNum 3 give
            // oldNum 2, and the dialog offers 3 - 2 = 1 more share. With complateNum 2, oldNum is
            // 3, which reaches the limit, so no dialog is shown.
            int oldNum = bean.getComplateNum() + 1;
            int limitNum = bean.getLimitNum();
            if (oldNum >= limitNum) {
                return;
            }
            MessageDialog.Builder builder = MessageDialog.Builder.newBuilder();
            builder.setTitleText(AppGlobals.getStringById(R.string.dialog_share_success));
            builder.setContentText(AppGlobals.getFormattedString(R.string.dialog_share_once_again,
                    limitNum - oldNum));
            builder.setConfirmText(AppGlobals.getStringById(R.string.dialog_share_continue));
            builder.setCancelText(AppGlobals.getStringById(R.string.dialog_got_it));
            // The callback receives the updated count, oldNum, so a follow-up share can use it.
            builder.setListener(new TreasureTaskDialogCallback(this, bean, oldNum));
            builder.show(activity);
            return;
        }

        final String text;
        // Types 1, 2 and 6 show a card dialog and return. Types 3, 4 and 5 build a text from the
        // amount and post the matching refresh event. Any other type names the task title.
        switch (response.getRewardType()) {
            // 卡片奖励
            case 1:
            case 2:
            case 6:
                CardDto cardDto = new CardDto();
                cardDto.setNum(response.getAmount());
                cardDto.setCardInfo(response.getCardInfo());
                CardRewardDialogs.showCardReward(activity, cardDto, "", new TreasureDialogCallback(this));
                // Cards event posted after the card dialog is shown. The return skips the generic
                // message dialog at the end.
                EventPoster.postCardsEvent();
                return;
            case 3://超级呼叫次数
                text = AppGlobals.getFormattedString(R.string.treasure_task_reward_super_call_times,
                        response.getAmount());
                EventPoster.postSuperCall();
                break;
            case 4://普通呼叫次数
                text = AppGlobals.getFormattedString(R.string.treasure_task_reward_normal_call_times,
                        response.getAmount());
                EventPoster.postNormalCall();
                break;
            case 5://幸运值
                text = AppGlobals.getFormattedString(R.string.treasure_task_reward_lucky_value,
                        response.getAmount());
                EventPoster.postUserData();
                break;
            default:
                // Unknown reward types fall back to a text that uses the task's title instead of
                // an amount.
                text = AppGlobals.getFormattedString(R.string.treasure_task_reward, bean.getTaskTitle());
                break;
        }
        MessageDialog.Builder builder = MessageDialog.Builder.newBuilder();
        builder.setTitleText(AppGlobals.getStringById(R.string.dialog_reward_title));
        builder.setContentText(text);
        builder.setConfirmText(AppGlobals.getStringById(R.string.dialog_reward_receive));
        builder.show(activity);
    }

    /**
     * Uses the same type mapping as showCompleteResult, but reads objectType and prizeName. It
     * posts no refresh events, and card dialogs close through a TreasureExitCallback rather than a
     * TreasureDialogCallback.
     */
    public final void showReward(TaskRewardDto rewardInfo) {
        String content;
        switch (rewardInfo.getObjectType()) {
            // 卡片奖励
            case 1:
            case 2:
            case 6:
                CardDto cardDto = new CardDto();
                cardDto.setNum(rewardInfo.getAmount());
                cardDto.setCardInfo(rewardInfo.getCardInfo());
                CardRewardDialogs.showCardReward(activity, cardDto, "", new TreasureExitCallback(this));
                return;
            case 3://超级呼叫次数
                content = AppGlobals.getFormattedString(R.string.treasure_task_reward_super_call_times,
                        rewardInfo.getAmount());
                break;
            case 4://普通呼叫次数
                content = AppGlobals.getFormattedString(R.string.treasure_task_reward_normal_call_times,
                        rewardInfo.getAmount());
                break;
            case 5://幸运值
                content = AppGlobals.getFormattedString(R.string.treasure_task_reward_lucky_value,
                        rewardInfo.getAmount());
                break;
            default:
                // Unknown object types fall back to a text that uses the prize name.
                content = AppGlobals.getFormattedString(R.string.treasure_task_reward, rewardInfo.getPrizeName());
                break;
        }
        String title = AppGlobals.getStringById(R.string.dialog_reward_title);

        MessageDialog.Builder builder = MessageDialog.Builder.newBuilder();
        builder.setTitleText(title);
        builder.setContentText(content);
        builder.setConfirmText(AppGlobals.getStringById(R.string.dialog_reward_receive));
        builder.show(activity);
    }

    // 以下静态方法供监听器访问页面内部状态
    public static void claimTaskOf(TreasureFragment fragment, TaskListVo vo) {
        fragment.claimTask(vo);
    }

    public static void completeTaskOf(TreasureFragment fragment, TaskListVo vo) {
        fragment.completeTask(vo);
    }

    public static void handleTaskClickOf(TreasureFragment fragment, TaskListVo vo) {
        fragment.handleTaskClick(vo);
    }

    public static void showCompleteResultOf(TreasureFragment fragment, TaskListVo bean, TaskReturnBean response) {
        fragment.showCompleteResult(bean, response);
    }

    public static void showRewardOf(TreasureFragment fragment, TaskRewardDto rewardInfo) {
        fragment.showReward(rewardInfo);
    }

    public static void reloadTasksOf(TreasureFragment fragment) {
        fragment.loadTasks();
    }

    public static SwipeRefreshLayout refreshLayoutOf(TreasureFragment fragment) {
        return fragment.refreshLayout;
    }

    /**
     * Returns the value it stored, so a caller can use the assignment as an expression.
     */
    public static boolean setNeedRefreshOf(TreasureFragment fragment, boolean needRefresh) {
        fragment.needRefresh = needRefresh;
        return needRefresh;
    }

    public static long lastActionTimeOf(TreasureFragment fragment) {
        return fragment.lastActionTime;
    }

    /**
     * Returns the time it stored, in the same way as setNeedRefreshOf.
     */
    public static long setLastActionTimeOf(TreasureFragment fragment, long time) {
        fragment.lastActionTime = time;
        return time;
    }

    public static Activity getHostActivity(TreasureFragment fragment) {
        // Null until the base class has run onCreateView.
        return fragment.activity;
    }
}
