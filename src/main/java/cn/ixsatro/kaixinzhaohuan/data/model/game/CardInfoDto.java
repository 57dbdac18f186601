/*
 * Details of a single card: id, name, two image addresses, sort order, status, type, probability
 * and timestamps. The boolean helpers map integer codes. status 1 means enabled, type 1 means
 * super and type 0 means normal, and any other type makes both type checks false. Every field is
 * public and also has a plain getter and setter. createTestInstance builds a sample card without
 * any network call.
 */
package cn.ixsatro.kaixinzhaohuan.data.model.game;

import cn.ixsatro.kaixinzhaohuan.R;

import com.custom.bean.BaseModel;

import app.core.AppGlobals;

import java.util.Random;

/**
 * 卡 数据对象
 */
public class CardInfoDto extends BaseModel {
    public int id;
    public String name; //卡名称
    public String bigImageUrl; //卡图片地址
    public String smallImageUrl; //卡图片地址
    public int sort; //卡排序
    public int status; //状态1有效
    public int type; //1超级卡、0普通卡
    /**
     * Card probability as a raw int; no scale is applied in this class.
     */
    public int proportion; //卡概率
    public String createTime;
    public String updateTime;

    /**
     * Sample card for display. Its name comes from the app_name string resource through
     * AppGlobals. One of three fixed big-image addresses is picked at random, and the small image
     * address is fixed. id, status, type, sort and proportion keep their default 0, so the sample
     * reads as not enabled and as a normal card.
     */
    public static CardInfoDto createTestInstance() {
        CardInfoDto cardInfoDto = new CardInfoDto();
        cardInfoDto.setName(AppGlobals.getStringById(R.string.app_name));
        // nextInt(3) returns 0, 1 or 2, matching the three branches below. The else branch handles
        // 2.
        int i = new Random().nextInt(3);
        if(i==0) {
            cardInfoDto.setBigImageUrl("https://t8.baidu.com/it/u=2006238925,3224290417&fm=79&app=86&size=h300&n=0&g=4n&f=jpeg?sec=1601796192&t=ac13f5362b35be3cd97e93115ac11e48");
        }else if(i==1){
            cardInfoDto.setBigImageUrl("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1601389190997&di=185b3201e92c23ace96e947b715a3c46&imgtype=0&src=http%3A%2F%2Ft9.baidu.com%2Fit%2Fu%3D2307279662%2C1642838721%26fm%3D79%26app%3D86%26f%3DJPEG%3Fw%3D1200%26h%3D1611");
        }else{
            cardInfoDto.setBigImageUrl("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1601389212082&di=dc2eb1b1f2ac0331e154807c748288bd&imgtype=0&src=http%3A%2F%2Ft8.baidu.com%2Fit%2Fu%3D88187551%2C2993027356%26fm%3D79%26app%3D86%26f%3DJPEG%3Fw%3D1200%26h%3D1888");
        }

        cardInfoDto.setSmallImageUrl("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1601008321725&di=ce7a0056e0c9108407afbedaeef56ef4&imgtype=0&src=http%3A%2F%2Ft8.baidu.com%2Fit%2Fu%3D3571592872%2C3353494284%26fm%3D79%26app%3D86%26f%3DJPEG%3Fw%3D1200%26h%3D1290");
        return cardInfoDto;
    }

    /**
     * Only status 1 is enabled. For example, 0, which is the default, gives false.
     */
    public boolean isCardEnable() {
        return status == 1;
    }

    /**
     * Tests type 1. A card with type 2 is neither super nor normal here.
     */
    public boolean isSuperCard() {
        return type == 1;
    }

    public boolean isNormalCard() {
        return type == 0;
    }

    public int getId() {
        return id;
    }

    /**
     * Decimal form of id. For example, id 0 gives "0", never an empty string.
     */
    public String getIdString() {
        return String.valueOf(id);
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }

    public String getSmallImageUrl() {
        return smallImageUrl;
    }

    public void setSmallImageUrl(String smallImageUrl) {
        this.smallImageUrl = smallImageUrl;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getProportion() {
        return proportion;
    }

    public void setProportion(int proportion) {
        this.proportion = proportion;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
