/*
 * Describes one promotional entry and acts on it. onClick routes first by openType. App-native
 * entries then branch on jumpSiteType to start one of three screens, while the two browser types
 * open h5Url inside the app or in the system browser. isCurrentTime decides visibility by
 * comparing server time with the entry's start and end strings. Unknown openType or jumpSiteType
 * values only show an upgrade toast.
 */
package cn.ixsatro.kaixinzhaohuan.data.model.mall;

import android.content.Context;
import android.text.TextUtils;

import cn.ixsatro.kaixinzhaohuan.activity.InviteFriendsActivity;
import cn.ixsatro.kaixinzhaohuan.activity.TurntableActivity;
import cn.ixsatro.kaixinzhaohuan.data.constant.OpenType;
import cn.ixsatro.kaixinzhaohuan.ui.activity.RectangularRingDiceActivity;

import com.custom.bean.BaseModel;

import app.core2.util.AppExit;
import core.util.TimeUtil;
import app.core2.util.ToastUtil;
import common.core.time.ServerTimeManager;
import app.web.WebUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 顶部露出的入口，九宫格，邀请好友等
 */
public class ResourceSiteListVo extends BaseModel {

    /**
     * 跳转类型 1：九宫格，2：转盘，3：邀请好友
     */
    public int jumpSiteType;
    /**
     * 打开类型：1:自己的跳转，2:在本app内打开h5, 3:系统浏览器打开h5
     */
    public int openType;
    /**
     * 跳转页面
     */
    public String h5Url;
    /**
     * 资源Id
     */
    public String id;
    /**
     * 资源位Id
     */
    public int adSiteId;
    /**
     * 资源标题
     */
    public String title;
    /**
     * 横幅图片
     */
    public String pic;
    /**
     * 开始时间
     */
    public String startTime;
    /**
     * 结束时间
     */
    public String endTime;

    public void onClick(Context context) {
        // Cases match the OpenType constants, so any openType value that matches none of them
        // falls through to the toast.
        switch (openType) {
            case OpenType.APP_ORIGINAL:
                switch (jumpSiteType) {
                    case JumpSiteType.NINE_COLOR_GRID:
                        RectangularRingDiceActivity.start(context);
                        break;
                    case JumpSiteType.TURNTABLE:
                        TurntableActivity.start(context);
                        break;
                    case JumpSiteType.INVITE_FRIEND:
                        InviteFriendsActivity.launch(context);
                        break;
                    default:
                        ToastUtil.show("该版本暂不支持，请升级哦");
                }
                break;
            case OpenType.INTERNAL_BROWSER:
                WebUtils.openUrlInActivity(context, h5Url);
                break;
            case OpenType.EXTERNAL_BROWSER:
                AppExit.openInBrowser(context, h5Url);
                break;
            default:
                ToastUtil.show("该版本暂不支持，请升级哦");
        }
    }

    /**
     * 判断当前的时间 是否显示入口
     */
    public boolean isCurrentTime() {
        // With both bounds empty the entry is always shown; the parsing below runs only when at
        // least one bound is set.
        if (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
            return true;
        }
        long startTime = TimeUtil.toMillis(this.startTime);
        long endTime = TimeUtil.toMillis(this.endTime);
        // The time comes from ServerTimeManager, not System.currentTimeMillis().
        long currentTimeMillis = ServerTimeManager.getInstance().now();
        // Both ends are inclusive. With start 1000 and end 2000 ms, now values of 1000 and 2000
        // are shown, but 999 and 2001 are not.
        return !(currentTimeMillis < startTime) && !(currentTimeMillis > endTime);
    }

    /**
     * Source-retained constants for jumpSiteType, matching the codes in that field's comment.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface JumpSiteType {
        int NINE_COLOR_GRID = 1;
        int TURNTABLE = 2;
        int INVITE_FRIEND = 3;
    }
}
