/*
 * Carries a task result reply: status, the completion id, reward type and amount, card details and
 * the claimed flag. All fields are public and are also exposed through plain getter and setter
 * pairs with no conversion.
 */
package cn.ixsatro.kaixinzhaohuan.data.model.treasure;

import cn.ixsatro.kaixinzhaohuan.data.model.game.CardInfoDto;

import com.custom.bean.BaseModel;

public class TaskReturnBean extends BaseModel {

    public int status;
    /**
     * Held as an int here, while TaskListVo keeps taskCompleteId as a String, so matching the two
     * needs a conversion.
     */
    public int taskCompleteId;
    public int rewardType;
    public int amount;
    public CardInfoDto cardInfo;
    public int isReceiveReward;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTaskCompleteId() {
        return taskCompleteId;
    }

    public void setTaskCompleteId(int taskCompleteId) {
        this.taskCompleteId = taskCompleteId;
    }

    public int getRewardType() {
        return rewardType;
    }

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public CardInfoDto getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(CardInfoDto cardInfo) {
        this.cardInfo = cardInfo;
    }

    public int getIsReceiveReward() {
        return isReceiveReward;
    }

    public void setIsReceiveReward(int isReceiveReward) {
        this.isReceiveReward = isReceiveReward;
    }
}
