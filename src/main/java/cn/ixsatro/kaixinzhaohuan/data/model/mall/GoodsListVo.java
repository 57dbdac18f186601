/*
 * One goods item in the mall list, with its card requirements, follow status and exchange route.
 * The predicates map raw server ints to booleans. lackCardNum decides the combined state and the
 * badge display, and status holds the follow state that the two contrary methods flip.
 * probabilityType picks rate or direct exchange, and exchangeType picks the redemption route.
 */
package cn.ixsatro.kaixinzhaohuan.data.model.mall;

import com.custom.bean.BaseModel;

public class GoodsListVo extends BaseModel {


    /**
     * 缺卡数
     */
    public int lackCardNum;
    /**
     * 商品Id
     */
    public String goodsId;
    /**
     * 商品名
     */
    public String goodsName;
    /**
     * 幸运号码
     */
    public int luckNum;
    /**
     * 商品图
     */
    public String pic;

    /**
     * 兑换所需卡数
     */
    public int cardNum;
    /**
     * 封面大图
     */
    public String bigImageUrl;
    /**
     * 封面小图
     */
    public String smallImageUrl;
    /**
     * 类型：1：概率 2：直接兑换
     */
    public int probabilityType;
    /**
     * 显示概率
     */
    public String showProbability;
    /**
     * 1表示兑换到数量限制
     */
    public int isExchangeLimit;
    /**
     * 卡名
     */
    public String cardName;
    public int tempLuckNum;
    /**
     * 关注状态: 0:未关注， 1:已关注
     */
    public int status;
    public int makeUpType;
    /**
     * 兑换类型：1：qq反馈，2:app内打开h5页面，3:系统浏览器h5页面
     */
    public int exchangeType;
    public String h5Url;


    public boolean isShowLeftCardNumber() {
        //未合成，且已关注或缺卡数少于10时显示剩余卡数
        return !isComposite() && (isFavorite() || lackCardNum < 10);
    }

    public boolean isComposite() {
        // Zero and negative lack counts both count as combined.
        return lackCardNum <= 0;
    }

    public boolean isFavorite() {
        return status == 1;
    }

    /**
     * 与当前关注状态相反的状态。例如当前是已关注 则返回未关注的状态
     *
     * @return 相反状态
     */
    public Integer getContraryAttentionStatus() {
        // Any value other than 1, including an unexpected one like 2, maps to 1, so the result is
        // always 0 or 1.
        if (status == 1) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * 设置一个相反的关注状态
     */
    public void setContraryAttentionStatus() {
        // Same rule as the method above, applied in place; after the call status is always 0 or 1.
        if (status == 1) {
            status = 0;
        } else {
            status = 1;
        }
    }

    /**
     * 概率兑换
     */
    public boolean isRateExchange() {
        return probabilityType == 1;
    }

    /**
     * 直接兑换
     */
    public boolean isDirectExchange() {
        return probabilityType == 2;
    }

    public boolean isNoNeedCard() {
        // Only an exact 0 counts; a negative cardNum does not.
        return cardNum == 0;
    }

    /**
     * 是否已达兑换数量限制
     */
    public boolean isExchangeLimit() {
        return isExchangeLimit == 1;
    }

    /**
     * QQ兑换
     */
    public boolean isQQSubmit() {
        return exchangeType == 1;
    }

    /**
     * app内部打开
     */
    public boolean isOpenH5InApp() {
        return exchangeType == 2;
    }

    /**
     * 系统浏览器打开
     */
    public boolean isOpenH5InSystem() {
        return exchangeType == 3;
    }
}
