/*
 * Describes one reward granted by a task, with its prize name, amount and card details. objectType
 * uses the same codes as the rewardType comment in TaskListVo. The four predicates split those
 * codes into card, super call, normal call and lucky number rewards.
 */
package cn.ixsatro.kaixinzhaohuan.data.model.treasure;

import cn.ixsatro.kaixinzhaohuan.data.model.game.CardInfoDto;

import com.custom.bean.BaseModel;

public class TaskRewardDto extends BaseModel {

    /**
     * 1：A级卡，2：B级卡，3：超级通话, 4：普通通话, 5：幸运数字, 6：C级卡
     */
    public int objectType;
    /**
     * 奖品数量
     */
    public int amount;
    /**
     * 品名
     */
    public String prizeName;
    /**
     * 卡信息
     */
    public CardInfoDto cardInfo;

    public int getObjectType() {
        return objectType;
    }

    public void setObjectType(int objectType) {
        this.objectType = objectType;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public CardInfoDto getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(CardInfoDto cardInfo) {
        this.cardInfo = cardInfo;
    }

    public boolean isCardReward() {
        // Codes 1, 2 and 6 all count as cards, matching TaskListVo.isRewardCard. A type outside 1
        // to 6 matches none of the four predicates.
        return objectType == 1 || objectType == 2 || objectType == 6;
    }

    public boolean isSuperCallReward() {
        return objectType == 3;
    }

    public boolean isNormalCallReward() {
        return objectType == 4;
    }

    public boolean isLuckNumberReward() {
        return objectType == 5;
    }
}
