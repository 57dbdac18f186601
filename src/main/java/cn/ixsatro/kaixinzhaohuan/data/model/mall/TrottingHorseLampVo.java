/*
 * One scrolling-banner entry: a user name paired with a goods name.
 */
package cn.ixsatro.kaixinzhaohuan.data.model.mall;

import com.custom.bean.BaseModel;

public class TrottingHorseLampVo extends BaseModel {

    /**
     * 用户名
     */
    public String name;
    /**
     * 商品名
     */
    public String goodsName;
}
