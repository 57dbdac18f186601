/*
 * Card transfer record between accounts: the other account's id, the time, the send record id, the
 * card and the direction. type 1 means sent and type 2 means received; any other value makes both
 * checks false.
 */
package cn.ixsatro.kaixinzhaohuan.data.model.game;

import com.custom.bean.BaseModel;

public class InitiativeSendCardVo extends BaseModel {

    public String name;
    /**
     * accountId接受者id
     */
    public String accountId;

    public String createTime;

    public String sendRecordId;
    /**
     * type类型1.赠送 2.接收
     */
    public int type;
    /**
     * smallImageUrl卡小图地址
     */
    public String smallImageUrl;

    public String cardId;
    /**
     * cardName卡名称
     */
    public String cardName;

    public boolean isSendCard(){
        return type == 1;
    }
    public boolean isReceiveCard(){
        return type == 2;
    }
}
