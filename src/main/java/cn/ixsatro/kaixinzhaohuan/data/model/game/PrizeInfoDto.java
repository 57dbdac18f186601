/*
 * One prize on the lucky wheel: id, name, type code, image, value, doubling flag and sort order.
 * objectValue is a string whose meaning depends on objectType and may hold a card id or a count.
 * Every field is public and also has a plain getter and setter. isSupportDoubled turns the
 * doubling code into a boolean.
 */
package cn.ixsatro.kaixinzhaohuan.data.model.game;

import com.custom.bean.BaseModel;

public class PrizeInfoDto extends BaseModel {
    public int id;  //主键
    public String prizeName;//  奖品名称
    public int objectType;//  奖品类型 1: 卡  2: 合成成功卡 3:高级召唤  4 普通召唤机会   5.幸运值 6.超级召唤积累进度
    public String imageUrl;//  图片地址
    public String objectValue; // 奖品对象值卡ID或次数数
    /**
     * Kept as an int code, read through isSupportDoubled rather than a boolean getter.
     */
    public int doubling; //是否支持翻倍  0: 不支持 1: 支持
    public int sort; //排序

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public int getObjectType() {
        return objectType;
    }

    public void setObjectType(int objectType) {
        this.objectType = objectType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getObjectValue() {
        return objectValue;
    }

    public void setObjectValue(String objectValue) {
        this.objectValue = objectValue;
    }



    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setDoubling(int doubling) {
        this.doubling = doubling;
    }

    public boolean isSupportDoubled(){
        // Only 1 means doubling is supported. For example, 0, an unset field or any other value
        // gives false.
        return doubling == 1;
    }
}
