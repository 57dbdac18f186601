/*
 * Reward given at the end of a game or on login. objectType selects how objectValue is read: the
 * field comment lists 1 to 6, and the predicates group them. Types 1, 2 and 6 count as card
 * rewards, 3 as a super summon, 4 as a normal summon and 5 as luck. cardInfo holds card details
 * when present. isPass reads a separate completion flag.
 */
package cn.ixsatro.kaixinzhaohuan.data.model.game;

import com.custom.bean.BaseModel;

/**
 * 游戏结束礼品数据对象
 */
public class GameGiftDto extends BaseModel {
    //	登录奖励 明日奖励
    public int id; //礼品ID
    public String objectId;  //ID
    public int objectType; //礼品类型1: 卡 2: 合成成功卡 3:高级召唤  4 普通召唤机会   5.幸运值 6.超级召唤积累进度
    /**
     * Integer rather than int, so it stays null when the response leaves it out.
     */
    public Integer prizeId;  //ID
    /**
     * Its meaning depends on objectType; getObjectIntValue reads it as a number.
     */
    public String objectValue; //礼品类型不同内容不同
    public String prizeName; //奖品名称
    public int status; // 卡状态 0无效 1有效 4领取
    public int ramdonNum; //随机数
    public int completaStatus;//是否通关 1.通关 0.未通关
    public CardInfoDto cardInfo;
    public String gameKey;

    /**
     * Only completaStatus 1 counts as passed; 0 or any other value gives false.
     */
    public boolean isPass() {
        return completaStatus == 1;
    }

    /**
     * @return true 超级卡
     */
    public boolean isSuperCard() {
        // Tests objectType 1, which isCardReward also includes.
        return objectType == 1;
    }

    public boolean isCardReward() {
        // For example, objectType 6 gives true here, while objectType 3 gives false and is matched
        // by isSuperCallReward instead.
        return objectType == 2 || objectType == 1 || objectType == 6;
    }

    public boolean isNormalCallReward() {
        return objectType == 4;
    }

    public boolean isLuckNumberReward() {
        return objectType == 5;
    }


    public boolean isSuperCallReward() {
        return objectType == 3;
    }

    public CardInfoDto getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(CardInfoDto cardInfo) {
        this.cardInfo = cardInfo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public int getObjectType() {
        return objectType;
    }

    public void setObjectType(int objectType) {
        this.objectType = objectType;
    }

    public String getObjectValue() {
        return objectValue;
    }

    public int getObjectIntValue() {
        // Integer.parseInt throws NumberFormatException when objectValue is null, empty or not a
        // decimal integer. For example, "5" gives 5.
        return Integer.parseInt(objectValue);
    }

    public void setObjectValue(String objectValue) {
        this.objectValue = objectValue;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRamdonNum() {
        return ramdonNum;
    }

    public void setRamdonNum(int ramdonNum) {
        this.ramdonNum = ramdonNum;
    }

    public void setPrizeId(Integer prizeId) {
        this.prizeId = prizeId;
    }

    public Integer getPrizeId() {
        return prizeId;
    }


    public void setGameKey(String gameKey) {
        this.gameKey = gameKey;
    }

    public String getGameKey() {
        return gameKey;
    }
}
