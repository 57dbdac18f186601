/*
 * Describes one step in an ad request flow: which ad network to use, which slot on it and what
 * kind of ad. leagueType and adType are integer codes, and each is... predicate checks for one
 * exact code. Values outside the listed ranges make every predicate in its group false.
 * unionBanner carries whatever view object the network returns.
 */
package cn.ixsatro.kaixinzhaohuan.data.model.ad;

import com.custom.bean.BaseModel;

/**
 * 请求广告流程的实体
 */
public class AdFlowVo extends BaseModel {

    //联盟类型(1.头条 2.优量汇 3.Felink 4.自有联盟)
    public int leagueType;
    //联盟对应广告位id
    public String leagueCodeId;
    //广告类型 1.开屏广告 2.原生信息流广告 3.模板信息流广告 4.全屏视频广告 5.激励视频广告 6.插屏广告
    public int adType;
    /**
     * Ad policy identifier for this flow, stored as a string.
     */
    public String policyId;
    /**
     * 联盟传过来的bannerView，会根据类型返回前端本地对象
     */
    public Object unionBanner;


//    判断当前流程的联盟是Felink
    public boolean isFelinkLeagueType() {
        // True only for code 3. Any other code, including 0 when unset, gives false.
        return leagueType == 3;
    }
//    判断当前流程的联盟是自有联盟
public boolean isHuiduLeagueType() {
    return leagueType == 4;
}

    //    判断当前流程的联盟是今日头条
    public boolean isTTLeagueType() {
        return leagueType == 1;
    }

//    判断当前流程的联盟是优量汇

    public boolean isYLHLeagueType() {
        return leagueType == 2;
    }



    //    判断该广告是否是开屏广告
    public boolean isSplashAdType() {
        // The ad-type predicates test adType against 1 to 6 in the order the field comment lists
        // them.
        return adType == 1;
    }
    //    判断该广告是否是原生信息流广告
    public boolean isNativieBannerAdType() {
        return adType == 2;
    }
    //    判断该广告是否是模板信息流
    public boolean isDrawBannerAdType() {
        return adType == 3;
    }
    //    判断该广告是否是全屏视频
    public boolean isFullScreenVideoAdType() {
        return adType == 4;
    }
    //    判断该广告是否是激励视频
    public boolean isRewardVideoAdType() {
        return adType == 5;
    }
    //    判断该广告是否是插屏广告
    public boolean isInterstitialAdType() {
        return adType == 6;
    }



}
