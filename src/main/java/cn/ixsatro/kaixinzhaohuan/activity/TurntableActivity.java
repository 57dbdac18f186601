/*
 * Drives a lucky-wheel screen. initData requests the wheel through loadLuckyWheel. That response
 * and later results come back to callback objects built with this activity, which read and write
 * wheelData and pendingGift and call back in through the static accessors. A draw checks the
 * loaded data, the spin state and the remaining draw count, then starts the panel spin and sends
 * the draw request. Adding draws plays a video ad unless the data says the video limit is reached,
 * and while the panel is rotating the clicks reaching onClick are ignored.
 */
package cn.ixsatro.kaixinzhaohuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.data.model.game.GameGiftDto;
import cn.ixsatro.kaixinzhaohuan.data.model.game.LuckyWheelDto;
import cn.ixsatro.kaixinzhaohuan.data.model.game.PrizeInfoDto;
import cn.ixsatro.kaixinzhaohuan.ui.activity.base.BaseActivity;
import cn.ixsatro.kaixinzhaohuan.ui.widget.TitleNavigationbar;
import cn.ixsatro.kaixinzhaohuan.view.TurntablePanelView;

import app.api.request.ApiRequests;
import app.activity.listener.TurntableAdCallback;
import app.activity.listener.TurntableAnimationListener;
import app.activity.listener.TurntableDataCallback;
import app.activity.listener.TurntableDrawCallback;
import app.activity.listener.TurntableExitListener;
import app.activity.listener.TurntableNoChanceListener;
import app.activity.listener.TurntableRefreshCallback;
import app.activity.listener.TurntableRuleNavListener;
import app.activity.listener.TurntableSpinListener;
import app.reward.GiftRewardDialogs;
import app.ui.dialog.MessageDialog;
import app.ads3.AdCallbacks;
import app.core.AppGlobals;

import java.util.List;

public class TurntableActivity extends BaseActivity {
    public TurntablePanelView panelView;
    public TextView leftTimeText;

    /**
     * Wheel state from the server, stored through setWheelData. It is null until a callback stores
     * it, and drawLottery, increaseTimes and findPrizeIndex return early while it is null.
     */
    public LuckyWheelDto wheelData;
    /**
     * Gift stored through setPendingGift; showPrizeList passes it to the reward dialog.
     */
    public GameGiftDto pendingGift;

    @Override
    public int getLayoutId() {
        return R.layout.activity_turntable;
    }

    @Override
    public void onClick(View v) {
        // 转盘未停止转动前，任何点击均无效
        if (panelView.isRotating()) return;
        // The rotation check comes before super.onClick, so the base class's click handling is
        // skipped during a spin as well.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_draw) {
            drawLottery();
        } else if (id == R.id.tv_times_increase) {
            increaseTimes();
        }
    }

    @Override
    public void onDestroy() {
        panelView.release();
        super.onDestroy();
    }

    @Override
    public void initView() {
        TitleNavigationbar titleBar = findViewById(R.id.view_title);
        titleBar.setDelegate(new TurntableRuleNavListener(this));

        panelView = findViewById(R.id.view_turntable);
        leftTimeText = findViewById(R.id.tv_left_time);

        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_times_increase).setOnClickListener(this);
        findViewById(R.id.tv_draw).setOnClickListener(this);

        panelView.setCallback(new TurntableSpinListener(this));
        panelView.setDrawAnimationCallback(new TurntableAnimationListener(this));
    }

    public final void increaseTimes() {
        if (wheelData == null) return;
        // Once the data reports the video limit, a tip dialog is shown instead of the video;
        // otherwise the video outcome goes to TurntableRefreshCallback.
        if (wheelData.isViewedMaxVideoAd()) {
            showTimesLimitDialog();
        } else {
            AdCallbacks.showVideoAd(activity, "sp003", new TurntableRefreshCallback(this));
        }
    }

    /**
     * Guards run in order: missing data, an active spin, then no draws left. The spin check
     * repeats the one in onClick because drawWheel reaches this method without going through
     * onClick.
     */
    public final void drawLottery() {
        if (wheelData == null) return;
        // 转盘未停止转动前，任何点击均无效
        if (panelView.isRotating()) return;

        int drawTimes = wheelData.getLotteryDrawTimes();
        // With zero or a negative count left, the no-chance dialog is shown and the panel does not
        // spin.
        if (drawTimes <= 0) {
            showNoChanceDialog();
            return;
        }

        // The spin starts before the draw request is sent, so it is already running while the
        // request is pending.
        panelView.startRotate(360, true);
        ApiRequests.drawLuckyWheel(activity, new TurntableDrawCallback(this));
    }

    /**
     * Needs wheelData to be non-null; it hands the whole prize list and pendingGift to the reward
     * dialog with ad tag "tp007".
     */
    public final void showPrizeList() {
        List<PrizeInfoDto> list = wheelData.getList();
        GiftRewardDialogs.showGiftReward(activity, list, pendingGift, "tp007");
    }

    /**
     * Reports the "advert" task to the server; the reply goes to TurntableAdCallback.
     */
    public final void reportAdvertTask() {
        ApiRequests.doLuckyWheelTask(activity, "advert", new TurntableAdCallback(this));
    }

    public final void loadGiftData() {
        ApiRequests.loadLuckyWheel(activity, new TurntableDataCallback(this));
    }

    /**
     * A linear scan that returns the first position whose id matches, or -1 when there is no data
     * or no match. For example, ids [5, 8, 12] give 1 for prizeId 8 and -1 for 9.
     */
    public final int findPrizeIndex(int prizeId) {
        if (wheelData == null) return -1;
        List<PrizeInfoDto> list = wheelData.getList();
        for (int i = 0; i < list.size(); ++i) {
            if (list.get(i).getId() == prizeId) return i;
        }
        return -1;
    }

    /**
     * Needs wheelData to be non-null; it shows the remaining draw count as plain text.
     */
    public final void refreshTimes() {
        leftTimeText.setText(String.valueOf(wheelData.getLotteryDrawTimes()));
    }

    /**
     * The dialog's confirm and cancel actions go to TurntableExitListener.
     */
    public final void showTimesLimitDialog() {
        MessageDialog.Builder builder = MessageDialog.Builder.newBuilder();
        builder.setTitleText(AppGlobals.getStringById(R.string.text_dialog_title_tip));
        builder.setContentText(AppGlobals.getStringById(R.string.treasure_turntable_times_increase_limit));
        builder.setConfirmText(AppGlobals.getStringById(R.string.treasure_turntable_other_task));
        builder.setCancelText(AppGlobals.getStringById(R.string.dialog_got_it));
        builder.setListener(new TurntableExitListener(this));
        builder.show(activity);
    }

    /**
     * Uses the same title and cancel text as the limit dialog, but offers an ad video, carries ad
     * tag "tp008" and routes its actions to TurntableNoChanceListener.
     */
    public final void showNoChanceDialog() {
        MessageDialog.Builder builder = MessageDialog.Builder.newBuilder();
        builder.setTitleText(AppGlobals.getStringById(R.string.text_dialog_title_tip));
        builder.setContentText(AppGlobals.getStringById(R.string.treasure_turntable_no_opportunity));
        builder.setConfirmText(AppGlobals.getStringById(R.string.dialog_watch_ad_video));
        builder.setCancelText(AppGlobals.getStringById(R.string.dialog_got_it));
        builder.setAdTag("tp008");
        builder.setListener(new TurntableNoChanceListener(this));
        builder.show(activity);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, TurntableActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        loadGiftData();
    }

    // Accessors for the listeners in app.activity.listener.
    public static Activity getHostActivity(TurntableActivity a) {
        return a.activity;
    }

    /**
     * Exposes the inherited TAG field.
     */
    public static String getLogTag(TurntableActivity a) {
        return a.TAG;
    }

    public static TurntablePanelView getPanelView(TurntableActivity a) {
        return a.panelView;
    }

    public static LuckyWheelDto getWheelData(TurntableActivity a) {
        return a.wheelData;
    }

    public static void setWheelData(TurntableActivity a, LuckyWheelDto data) {
        a.wheelData = data;
    }

    public static GameGiftDto getPendingGift(TurntableActivity a) {
        return a.pendingGift;
    }

    public static void setPendingGift(TurntableActivity a, GameGiftDto gift) {
        a.pendingGift = gift;
    }

    public static void refreshTimesOf(TurntableActivity a) {
        a.refreshTimes();
    }

    public static void showPrizeListOf(TurntableActivity a) {
        a.showPrizeList();
    }

    public static void showTimesLimitDialogOf(TurntableActivity a) {
        a.showTimesLimitDialog();
    }

    public static void increaseTimesOf(TurntableActivity a) {
        a.increaseTimes();
    }

    public static void reportAdvertTaskOf(TurntableActivity a) {
        a.reportAdvertTask();
    }

    public static void loadGift(TurntableActivity a) {
        a.loadGiftData();
    }

    public static int indexOfPrize(TurntableActivity a, int prizeId) {
        return a.findPrizeIndex(prizeId);
    }

    public static void drawWheel(TurntableActivity a) {
        a.drawLottery();
    }
}
