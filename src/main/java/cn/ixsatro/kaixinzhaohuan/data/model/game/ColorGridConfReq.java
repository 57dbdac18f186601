/*
 * Config for the color-block game: video counts and limit, rule text, maximum strength and cost
 * per play. LuckyWheelDto reads videoLimitCount, cost and maxValue.
 */
package cn.ixsatro.kaixinzhaohuan.data.model.game;

import com.custom.bean.BaseModel;

public class ColorGridConfReq extends BaseModel {

    /**
     * videoCount观看视频次数
     */
    public int videoCount;

    /**
     * videoLimitCount观看视频最大限制数量
     */
    public int videoLimitCount;

    /**
     * rule规则
     */
    public String rule;

    /**
     * maxValue最大值
     */
    public int maxValue;

    public int timeIntercal;

    /**
     * cost消耗体力值
     */
    public int cost;

}
