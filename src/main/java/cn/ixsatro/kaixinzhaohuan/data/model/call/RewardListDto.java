/*
 * Holds the list of win messages, in order.
 */
package cn.ixsatro.kaixinzhaohuan.data.model.call;

import com.custom.bean.BaseModel;

import java.util.List;

public class RewardListDto extends BaseModel {

    //有序的获取中奖信息
    public List<String> msgList;//中奖信息
}
