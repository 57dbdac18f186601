package cn.ixsatro.kaixinzhaohuan.data.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 领取转盘奖励的类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface RewardType {

    /**
     * 谢谢惠顾
     */
    public int UNLUCKY=0;

    /**
     * 特权卡
     */
    public int SUPER_CARD=1;

    /**
     * 普通卡（随机分配）
     */
    public int NORMAL_CARD_RANDOM=2;


    /**
     * 高级电话次数
     */
    public int LUXURY_CALL_TIMES=3;

    /**
     * 普通电话次数
     */
    public int NORMAL_CALL_TIMES=4;


    /**
     * 碎片幸运值
     */
    public int LUCKY_VALUE=5;


    /**
     * 固定卡
     */
    public int FIXED_CARD=6;
}
