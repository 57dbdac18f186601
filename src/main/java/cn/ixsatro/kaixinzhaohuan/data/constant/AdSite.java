/*
 * Integer codes for ad placements, one per screen spot described in the comments below.
 */
package cn.ixsatro.kaixinzhaohuan.data.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention means the annotation is dropped at compile time; the constants themselves stay
 * usable.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface AdSite {
    /**
     * 拨号界面弹窗
     */
    public int  CALL_DIALOG=1;


    /**
     * 商城主页弹窗
     */
    public int MALL_DIALOG=2;

    /**
     * 大转盘主页弹窗
     */
    public int TREASURE_DIALOG=3;


    /**
     * 我的界面弹窗广告
     */
    public int MINE_DIALOG=4;

    /**
     * 我的界面搜索栏
     */
    public int MINE_SEARCH=5;

    /**
     * 领取宝藏界面中头部广告
     */
    public int TREASURE_HEADER=6;

    /**
     * 余额页面 领取宝藏入口
     */
    public int TREASURE_ENTRANCE=7;


    /**
     * 我的界面顶部 轮播通知
     */
    public int MINE_BANNER=8;
}
