/*
 * Describes one past card-combining record and how its goods are redeemed. The status int is read
 * and written only through the three paired predicates and setters. exchangeType and h5Url decide
 * whether redemption opens a web page.
 */
package cn.ixsatro.kaixinzhaohuan.data.model.mall;

import android.text.TextUtils;

import com.custom.bean.BaseModel;

public class GoodsCompoundRecordListVo extends BaseModel {

    /**
     * 1成功 2已兑换 3失败
     */
    public int status;
    /**
     * 集卡组合ID
     */
    public String makeUpId;
    /**
     * 商品图
     */
    public String pic;
    /**
     * 商品名
     */
    public String goodsName;
    /**
     * 兑换类型：1：qq反馈，2:app内打开h5页面，3:系统浏览器h5页面
     */
    public int exchangeType;

    public String h5Url;

    public boolean isCompositeSuccess() {
        return status == 1;
    }

    public boolean isExchanged() {
        return status == 2;
    }

    public boolean isCompositeFailed() {
        return status == 3;
    }

    public void setExchanged() {
        this.status = 2;
    }

    public void setCompositeSuccess() {
        this.status = 1;
    }

    public void setCompositeFailed() {
        this.status = 3;
    }

    public boolean isH5Type() {
        // Returns true for exchangeType 2 or 3. It also returns true for type 1 when h5Url is
        // non-empty, so a record carrying a link counts as H5 whatever its type.
        return isOpenH5InApp() || isOpenH5InSystem() || !TextUtils.isEmpty(h5Url);
    }

    public boolean isOpenH5InApp() {
        return exchangeType == 2;
    }

    public boolean isOpenH5InSystem() {
        return exchangeType == 3;
    }
}
