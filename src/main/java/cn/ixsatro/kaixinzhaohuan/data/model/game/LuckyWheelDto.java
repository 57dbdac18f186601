/*
 * Lucky-wheel and color-block game state. It holds lottery draws, ads watched today, the prize
 * list, strength value and two configs. The limit and strength checks compare these counts against
 * config values. isViewedMaxVideoAd needs zhuanPanConf, and the other three checks need
 * colorGridConf; either one being null throws NullPointerException. addLotteryDrawTimes and
 * onWatchVideoAdSuccess change only this object's counters, which the later checks then read.
 */
package cn.ixsatro.kaixinzhaohuan.data.model.game;

import com.custom.bean.BaseModel;

import java.util.List;

public class LuckyWheelDto extends BaseModel {
    public int lotteryDrawTimes; //抽奖次数
    /**
     * Shared by both ad-limit checks: isViewedMaxVideoAd compares it with the wheel limit and
     * isViewedMaxRiceVideoAd with the color-block limit.
     */
    public int advertTimes;//今天已观看次数
    public List<PrizeInfoDto> list;//奖品列表
    public LuckyWheelConfig zhuanPanConf;//转盘配置
    public ColorGridConfReq colorGridConf;//拼色块自定义配置
    public GameCalculateLogColorGrid gameCalculateLogColorGrid;//拼色块游戏记录
    public int strengthValue;//体力值
    /**
     * 转盘配置
     */
    public static class LuckyWheelConfig extends BaseModel {
        /**
         * videoCount获取视频次数
         */
        public int videoCount;

        /**
         * videoLimitCount获取最多观看视频次数
         */
        public int videoLimitCount;

        /**
         * rule规则
         */
        public String rule;

        /**
         * 获取videoCount获取视频次数
         *
         * @return videoCount videoCount获取视频次数
         */
        public int getVideoCount() {
            return videoCount;
        }


        /**
         * 设置videoCount获取视频次数
         *
         * @param videoCount videoCount获取视频次数 设置
         */
        public void setVideoCount(int videoCount) {
            this.videoCount = videoCount;
        }


        /**
         * 获取videoLimitCount获取最多观看视频次数
         *
         * @return videoLimitCount videoLimitCount获取最多观看视频次数
         */
        public int getVideoLimitCount() {
            return videoLimitCount;
        }


        /**
         * 设置videoLimitCount获取最多观看视频次数
         *
         * @param videoLimitCount videoLimitCount获取最多观看视频次数 设置
         */
        public void setVideoLimitCount(int videoLimitCount) {
            this.videoLimitCount = videoLimitCount;
        }


        /**
         * 获取rule规则
         *
         * @return rule rule规则
         */
        public String getRule() {
            return rule;
        }


        /**
         * 设置rule规则
         *
         * @param rule rule规则 设置
         */
        public void setRule(String rule) {
            this.rule = rule;
        }

    }


    public int getAdvertTimes() {
        return advertTimes;
    }

    public void setAdvertTimes(int advertTimes) {
        this.advertTimes = advertTimes;
    }

    public List<PrizeInfoDto> getList() {
        return list;
    }

    public void setList(List<PrizeInfoDto> list) {
        this.list = list;
    }


    public int getLotteryDrawTimes() {
        return lotteryDrawTimes;
    }

    public void setLotteryDrawTimes(int lotteryDrawTimes) {
        this.lotteryDrawTimes = lotteryDrawTimes;
    }

    public LuckyWheelConfig getZhuanPanConf() {
        return zhuanPanConf;
    }

    public void setZhuanPanConf(LuckyWheelConfig zhuanPanConf) {
        this.zhuanPanConf = zhuanPanConf;
    }

    public boolean isViewedMaxVideoAd() {
        // Reaching the limit counts as maxed because the comparison is >=. For example,
        // advertTimes 3 with a limit of 3 gives true. A limit of 0 gives true even before any ad
        // is watched.
        return advertTimes >= getZhuanPanConf().getVideoLimitCount();
    }
    public boolean isViewedMaxRiceVideoAd() {
        // Same comparison as isViewedMaxVideoAd, but against colorGridConf.videoLimitCount instead
        // of the wheel config.
        return advertTimes >= colorGridConf.videoLimitCount;
    }

    /**
     * 是否足够消费一次小游戏
     */
    public boolean isHasStrength() {
        // Having exactly the cost is enough. For example, strength 5 with cost 5 gives true, and
        // strength 4 gives false.
        return strengthValue >= colorGridConf.cost;
    }

    /**
     * 体力值是否已满
     */
    public boolean isFullStrength() {
        // True once strength reaches maxValue. For example, strength 10 with maxValue 10 is full.
        return strengthValue >= colorGridConf.maxValue;
    }

     /**
     * 添加抽奖次数
     */
    public void addLotteryDrawTimes(int addDrawTimes) {
        // Adds the argument as given, so a negative value lowers the count. Results past
        // Integer.MAX_VALUE wrap to negative.
        this.lotteryDrawTimes = this.lotteryDrawTimes + addDrawTimes;
    }

    /**
     * 完成看广告，改变广告次数
     */
    public void onWatchVideoAdSuccess() {
        // Raises the count by one per call, which moves isViewedMaxVideoAd and
        // isViewedMaxRiceVideoAd toward true.
        this.advertTimes++;
    }
}
