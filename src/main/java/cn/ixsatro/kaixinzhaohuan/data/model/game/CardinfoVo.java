/*
 * Card claim entry: claim status, whether the user has ever held the card, its small image and its
 * name. The predicates map the integer codes to booleans. Status values 1, 2 and 3 are mutually
 * exclusive, so at most one status check is true, and any other value makes all three false.
 */
package cn.ixsatro.kaixinzhaohuan.data.model.game;

import com.custom.bean.BaseModel;

public class CardinfoVo extends BaseModel {

    /**
     * status1.可领取 2.领取成功 3.领取失败
     */
    public int status;

    /**
     * isHaveCard 1.存在 0.不存在
     */
    public int isHaveCard;

    /**
     * smallImageUrl小卡图片地址
     */
    public String smallImageUrl;

    /**
     * cardName卡名
     */
    public String cardName;

    /**
     * 用户曾经拥有过这张卡
     */
    public boolean isHaveCard() {
        // Only 1 counts. 0 or an unset field gives false.
        return isHaveCard == 1;
    }

    /**
     * 是否可领取邀请的体力奖励
     */
    public boolean isReceiveable() {
        return status == 1;
    }

    public boolean isReceiveSuccess() {
        return status == 2;
    }

    public boolean isReceiveFailed() {
        return status == 3;
    }
}
