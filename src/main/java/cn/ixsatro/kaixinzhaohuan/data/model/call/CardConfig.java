/*
 * Summon card config. type 1 means a normal card and type 2 a super card. Any other type makes
 * both isSpecial and isNormalCard false. hasLuckNumber is true only for a positive luckNum.
 */
package cn.ixsatro.kaixinzhaohuan.data.model.call;

import com.custom.bean.BaseModel;

/**
 * 超级召唤对象数据
 */
public class CardConfig extends BaseModel {
    public String id; //超级召唤配置ID
    public String name; //名称
    public String description; //描述
    public int num; //发卡数量
    public int sort; //排序
    public int type; //1: 普通卡 2: 超级卡
    public int status; //状态：1有效
    public int luckNum; //幸运值
    public String createTime;
    public String updateTime;

    public boolean isSpecial() {
        return type == 2;
    }

    public int getLuckNum() {
        return luckNum;
    }

    public boolean hasLuckNumber() {
        // Goes through getLuckNum, so a change to that getter also changes this check.
        return getLuckNum() > 0;
    }
    public boolean isNormalCard(){
        return type == 1;
    }
}
