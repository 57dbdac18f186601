/*
 * Card reward record: activity name, small image, time and claim status. isSuccessful and isFailed
 * match statuses 2 and 3; status 1 or any other value makes both false.
 */
package cn.ixsatro.kaixinzhaohuan.data.model.game;

import com.custom.bean.BaseModel;

public class CtmCardSendRecordListVo extends BaseModel {

    /**
     * name活动名称
     */
    public String name;

    /**
     * smallImageUrl卡小图地址
     */
    public String smallImageUrl;

    /**
     * createTime获取奖励的时间
     */
    public String createTime;

    /**
     * status状态1.可领取 2.领取成功 3.领取失败
     */
    public int status;

    /**
     * status状态1.可领取 2.领取成功 3.领取失败
     */
    public boolean isSuccessful(){
        return status ==2;
    }
    public boolean isFailed(){
        return status ==3;
    }
}
