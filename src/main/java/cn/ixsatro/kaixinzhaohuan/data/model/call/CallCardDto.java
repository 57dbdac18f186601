/*
 * Result of a summon: the cards sent out, the card config used and the count.
 */
package cn.ixsatro.kaixinzhaohuan.data.model.call;

import cn.ixsatro.kaixinzhaohuan.data.model.game.CardDto;

import com.custom.bean.BaseModel;

import java.util.List;

public class CallCardDto extends BaseModel {

    public List<CardDto> sendCardDtoList; //发送列表
    public CardConfig cardConfig; //卡线信息
    public int num; //发送数量 超级召唤就是点击次数；普通召唤就是发送卡数量
}
