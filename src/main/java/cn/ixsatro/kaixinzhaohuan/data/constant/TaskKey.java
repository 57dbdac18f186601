/*
 * Task identifiers as String constants, matched against a task's key id.
 */
package cn.ixsatro.kaixinzhaohuan.data.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Because the values are compile-time String constants, the adapter's switch can use SIGN and
 * WATCH_VIDEO as case labels.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface TaskKey {

    /**
     * 转盘抽奖任务
     */
    public String TURNTABLE="daily_zhuanpan";
    /**
     * 绑定手机号任务
     */
    public String BIND_PHONE="bind_phone";
    /**
     * 分享任务
     */
    public String SHARE="daily_share";
    /**
     * 掷色盅任务
     */
    public String DICE="daily_color_grid";
    /**
     * 通讯录呼叫
     */
    public String CALL="daily_call";
    /**
     * 签到任务
     */
    public String SIGN="sign_task";
    /**
     * 看视频任务
     */
    public String WATCH_VIDEO="watch_video";
    /**
     * 首次合成任务
     */
    public String FIRST_COMPOSITE="make_up_goods";

    /**
     * 邀请任务
     */
    public String INVITE="invite_friend";
}
