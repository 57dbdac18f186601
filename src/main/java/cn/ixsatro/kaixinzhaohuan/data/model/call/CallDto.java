package cn.ixsatro.kaixinzhaohuan.data.model.call;

import com.custom.bean.BaseModel;

import app.core2.util.ToastUtil;

/**
 * Summon state from the server: remaining summon count, lottery draws, ads left to watch today and
 * the normal-summon config. The toast methods show a formatted message using num. Each one does
 * nothing while num is null.
 */
public class CallDto extends BaseModel {

    public Integer num;//召唤次数
    public int lotteryDrawTimes;//抽奖次数
    public ZhuanPanConfReq nomalCallConf;//普通召唤请求
    public int lessAdvertTimes;//今天剩余观看次数


    /**
     * Strictly positive, so 0 or a negative count means no draws left.
     */
    public boolean hasLotteryDrawTimes() {
        return lotteryDrawTimes > 0;

    }

    public boolean isHasAdvertTimes() {
        return lessAdvertTimes > 0;
    }

    //显示召唤次数合成成功的提示语
    public void showCallNumberCompositeToast() {
        // num is an Integer that can be absent from the response, so a null check keeps
        // String.format from printing "null". For example, num 3 shows "+3".
        if (num != null) {
            ToastUtil.show(String.format("召唤次数+%s，赶紧来召唤吧", num));
        }
    }

    public void showRiceNumberToast() {
        if (num != null) {
            ToastUtil.show(String.format("恭喜您，体力值+%s", num));
        }
    }

    public void showCallNumberToast() {
        if (num != null) {
            ToastUtil.show(String.format("恭喜您，获取%s次召唤次数", num));
        }
    }
}
