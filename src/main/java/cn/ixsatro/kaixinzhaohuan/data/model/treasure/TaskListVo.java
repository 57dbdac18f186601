/*
 * Models one task row with its progress, reward and claim state. The predicates turn raw server
 * ints into booleans. complateStatus gives processing, complete or failed, isReceiveReward gives
 * claimed, and rewardType groups card, call-count and lucky-number rewards. keyId picks the task
 * kind by exact string match, and complateNum against limitNum drives the count display and
 * whether tapping should still jump.
 */
package cn.ixsatro.kaixinzhaohuan.data.model.treasure;

import android.text.TextUtils;

import com.custom.bean.BaseModel;

public class TaskListVo extends BaseModel {

    public int id;
    /**
     * 任务标题
     */
    public String taskTitle;
    /**
     * 任务描述
     */
    public String taskDesc;
    /**
     * 任务图片
     */
    public String taskImage;
    /**
     * 关键Id
     */
    public String keyId;
    /**
     * 排序
     */
    public int sort;
    /**
     * 显示类型
     */
    public int showType;
    /**
     * 1 已领取  0 未领取
     */
    public int isReceiveReward;
    /**
     * 每日完成任务外键
     */
    public String taskCompleteId;
    /**
     * 日常类型
     */
    public int dailyType;
    /**
     * 完成次数
     */
    public int complateNum;
    /**
     * 奖励类型：1：A级卡，2：B级卡，3：超级通话，4：普通通话，5：幸运数字，6：C级卡
     */
    public int rewardType;
    /**
     * 完成次数限制
     */
    public int limitNum;
    /**
     * 奖励描述
     */
    public String rewardDesc;
    /**
     * 卡外键
     */
    public int cardId;
    /**
     * 完成状态：0：进行中，1：已完成，2：未完成
     */
    public int complateStatus;
    /**
     * 奖励数量
     */
    public int amount;
    /**
     * 显示用的奖励数量 例如 +1
     */
    public String amountPlus;

    public boolean isTaskComplete() {
        return complateStatus == 1;
    }

    public boolean isTaskFailed() {
        return complateStatus == 2;
    }

    public boolean isTaskProcessing() {
        return complateStatus == 0;
    }

    public boolean hasReceiveReward() {
        return isReceiveReward == 1;
    }

    public boolean canReceiveReward() {
        // A task can be claimed only when complateStatus is 1 and isReceiveReward is not 1; a
        // failed or processing task never qualifies.
        return isTaskComplete() && !hasReceiveReward();
    }

    public boolean isShowLimitNumber() {
        // Tasks with a limit of 0 or 1 hide the count, and invite_friend hides it at any limit.
        // For example, a limit of 3 shows the count for daily_share but not for invite_friend.
        return limitNum > 1 && !"invite_friend".equals(keyId);
    }

    public boolean isCompleted() {
        // Example: 2 of 3 gives false and 3 of 3 gives true. A limitNum of 0 makes every task
        // count as completed.
        return complateNum >= limitNum;
    }

    public boolean isFinishJump() {
        // Tasks still below their limit jump. Dice and turntable tasks jump even after reaching
        // it, so daily_zhuanpan at 5 of 5 returns true.
        return !isCompleted() || isDiceTask() || isTurntableTask();
    }

    public boolean isDiceTask() {
        // Each key check calls equals on the literal, so a null keyId yields false instead of
        // throwing.
        return "daily_color_grid".equals(getKeyId());
    }

    public boolean isTurntableTask() {
        return "daily_zhuanpan".equals(getKeyId());
    }

    public boolean isCallTask() {
        return "daily_call".equals(getKeyId());
    }

    public boolean isSignTask() {
        return "sign_task".equals(getKeyId());
    }

    public boolean isInviteTask() {
        return "invite_friend".equals(getKeyId());
    }

    public boolean isShareTask() {
        return "daily_share".equals(getKeyId());
    }

    public boolean isWatchVideoTask() {
        return "watch_video".equals(getKeyId());
    }

    public boolean isCompositeTask() {
        return "make_up_goods".equals(getKeyId());
    }

    public boolean isBindPhoneTask() {
        return "bind_phone".equals(getKeyId());
    }

    public boolean isRewardCard() {
        // Codes 1, 2 and 6 are the A, B and C card rewards in the rewardType comment.
        return getRewardType() == 1 || getRewardType() == 2 || getRewardType() == 6;
    }

    public boolean isRewardCallTimes() {
        // Codes 3 and 4 cover super and normal calls.
        return getRewardType() == 4 || getRewardType() == 3;
    }

    public boolean isRewardLuckNumber() {
        return rewardType == 5;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public String getTaskImage() {
        return taskImage;
    }

    public void setTaskImage(String taskImage) {
        this.taskImage = taskImage;
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getDailyType() {
        return dailyType;
    }

    public void setDailyType(int dailyType) {
        this.dailyType = dailyType;
    }

    public int getComplateNum() {
        return complateNum;
    }

    public void setComplateNum(int complateNum) {
        this.complateNum = complateNum;
    }

    public int getRewardType() {
        return rewardType;
    }

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public void setLimitNum(int limitNum) {
        this.limitNum = limitNum;
    }

    public String getRewardDesc() {
        return rewardDesc;
    }

    public void setRewardDesc(String rewardDesc) {
        this.rewardDesc = rewardDesc;
    }

    public int getCardId() {
        return cardId;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public String getTaskCompleteId() {
        return taskCompleteId;
    }

    public void setTaskCompleteId(String taskCompleteId) {
        this.taskCompleteId = taskCompleteId;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getAmountPlus() {
        TextUtils.isEmpty(amountPlus);
        // The display string is rebuilt from amount on each call and written back to amountPlus,
        // so any value received in that field is replaced. For example, amount 3 yields "+3" and
        // amount 0 yields "+0".
        amountPlus = "+" + amount;
        return amountPlus;
    }
}
