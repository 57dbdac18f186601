/*
 * Runs a dice game on a rectangular ring. On start it asks the server for the board state through
 * colorGridList, and the LuckyWheelCallback passed with the request receives the reply. The title
 * bar and ring view send user actions to listener objects, which call back into this activity
 * through the static trigger methods at the end. Rolling and earning strength both read
 * luckyWheelData and do nothing until it is set. The ring view's countdown follows the lifecycle:
 * it pauses, resumes, and is cancelled on destroy.
 */
package cn.ixsatro.kaixinzhaohuan.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.data.model.ParamDataDto;
import cn.ixsatro.kaixinzhaohuan.data.model.ParameterDto;
import cn.ixsatro.kaixinzhaohuan.data.model.game.LuckyWheelDto;
import cn.ixsatro.kaixinzhaohuan.ui.activity.base.BaseActivity;
import cn.ixsatro.kaixinzhaohuan.ui.widget.DiceRectangularRingView;
import cn.ixsatro.kaixinzhaohuan.ui.widget.TitleNavigationbar;

import app.ui.callbacks.GiftDrawCallback;
import app.ui.callbacks.LuckyWheelCallback;
import app.ui.callbacks.RectangularRingStrengthAdCallback;
import app.ui.callbacks.RectangularRingDiceListener;
import app.ui.callbacks.RectangularRingExitCallback;
import app.ui.callbacks.RectangularRingRetryCallback;
import app.ui.callbacks.RectangularRingTitleBarCallback;
import app.ui.callbacks.CallRiceCallback;
import app.ui.dialog.MessageDialog;
import app.common.SignUtil;
import app.api.request.ApiService;
import app.ads3.AdCallbacks;

import app.core.AppGlobals;
import net.rentarex.RequestBuilder;

import app.core2.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class RectangularRingDiceActivity extends BaseActivity {
    public TitleNavigationbar titleBar;
    public DiceRectangularRingView ringView;

    /**
     * Latest board state; it stays null until something assigns it, and while it is null the roll
     * and strength-ad actions return at once.
     */
    public LuckyWheelDto luckyWheelData;


    public static void start(Context context) {
        context.startActivity(new Intent(context, RectangularRingDiceActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rectangular_ring_dice;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.titlebar);
        titleBar.setDelegate(new RectangularRingTitleBarCallback(this));
        ringView = findViewById(R.id.diceRectangularRingView);
        ringView.setDelegate(new RectangularRingDiceListener(this));
    }

    @Override
    public void initData() {
        requestDiceData();
    }

    /**
     * Reports a finished advert task to the server via colorGridDoTask, and CallRiceCallback
     * handles the reply. The body wraps the parameter key "advert". The headers carry a timestamp
     * in whole seconds and a signature built from that same ts, so both must come from one value.
     */
    public final void reportAdvertTask(Context context) {
        ParamDataDto paramDataDto = new ParamDataDto();
        paramDataDto.paramKey = "advert";
        ParameterDto parameterDto = ParameterDto.getParamDto();
        parameterDto.data = paramDataDto;

        Map<String, Object> headers = new HashMap<>();
        // Integer division drops the milliseconds: 12,345,678 ms gives ts = 12,345.
        long ts = System.currentTimeMillis() / 1000;
        headers.put("ts", ts);
        headers.put("sign", SignUtil.buildSignature(context, ts));

        RequestBuilder requestBuilder = RequestBuilder.create();
        // Unlike the other requests here, the tag comes from the passed context rather than the
        // host activity.
        requestBuilder.setRequestTag(context.toString());
        requestBuilder.setPath(ParameterDto.getParamString(parameterDto));
        requestBuilder.addHeaders(headers);
        requestBuilder.setCallback(new CallRiceCallback(this));

        ApiService.getInstance().colorGridDoTask(requestBuilder);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // findViewById yields null when the layout lacks the id, so each lifecycle hook checks
        // ringView before touching the countdown.
        if (ringView != null) {
            ringView.cancelCountDown();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (ringView != null) {
            ringView.pauseCountDown();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ringView != null) {
            ringView.resumeCountDown();
        }
    }

    /**
     * Fetches the board state with an empty parameter string, and LuckyWheelCallback handles the
     * result; initData calls it and triggerDiceData can call it again.
     */
    public final void requestDiceData() {
        RequestBuilder requestBuilder = RequestBuilder.create();
        requestBuilder.setRequestTag(activity.toString());
        requestBuilder.setPath(ParameterDto.getParamEmptyString());
        requestBuilder.setCallback(new LuckyWheelCallback(this));

        ApiService.getInstance().colorGridList(requestBuilder);
    }

    /**
     * Offers a video ad that restores strength. The cap check comes before the full-strength
     * check, so a player at the ad limit sees the limit dialog even when strength is full. Only
     * when below the cap and not full does the ad play, with RectangularRingStrengthAdCallback
     * receiving the outcome.
     */
    public final void handleStrengthAd() {
        if (luckyWheelData == null) {
            return;
        }

        if (luckyWheelData.isViewedMaxRiceVideoAd()) { // 有上限
            showTimesLimitDialog();
            return;
        } else if (luckyWheelData.isFullStrength()) {
            ToastUtil.show("亲，您的体力值满满了哦");
            return;
        }

        // 展示广告
        AdCallbacks.showVideoAd(activity, "sp004", new RectangularRingStrengthAdCallback(this));
    }

    /**
     * Tells the player the ad-view limit is reached; RectangularRingExitCallback gets the confirm
     * or cancel choice.
     */
    public final void showTimesLimitDialog() {
        MessageDialog.Builder builder = MessageDialog.Builder.newBuilder();
        builder.setTitleText(AppGlobals.getStringById(R.string.text_dialog_title_tip));
        builder.setContentText(AppGlobals.getStringById(R.string.treasure_turntable_times_increase_limit));
        builder.setConfirmText(AppGlobals.getStringById(R.string.treasure_turntable_other_task));
        builder.setCancelText(AppGlobals.getStringById(R.string.dialog_got_it));
        builder.setListener(new RectangularRingExitCallback(this));
        builder.show(activity);
    }

    public final void showNoOpportunityDialog() {
        // With no board state, the count slot in the message is filled with an empty string
        // instead of colorGridConf.videoCount.
        String videoCountText = luckyWheelData == null ? "" : String.valueOf(luckyWheelData.colorGridConf.videoCount);
        MessageDialog.Builder builder = MessageDialog.Builder.newBuilder();
        builder.setTitleText(AppGlobals.getStringById(R.string.text_dialog_title_tip));
        builder.setContentText(AppGlobals.getFormattedString(R.string.treasure_dice_no_opportunity, videoCountText));
        builder.setConfirmText(AppGlobals.getStringById(R.string.dialog_watch_ad_video));
        builder.setCancelText(AppGlobals.getStringById(R.string.dialog_got_it));
        builder.setListener(new RectangularRingRetryCallback(this));
        // Unlike the limit dialog, this one carries an ad tag and a confirm label for watching an
        // ad video; RectangularRingRetryCallback handles the choice.
        builder.setAdTag("tp008");
        builder.show(activity);
    }

    /**
     * Rolls only when the board state says strength remains; otherwise it shows the no-opportunity
     * dialog and sends no request. The draw goes to colorGridLotteryDraw, and GiftDrawCallback
     * gets its result.
     */
    public final void rollDice() {
        if (luckyWheelData == null) {
            return;
        }
        if (!luckyWheelData.isHasStrength()) {
            // 无次数，弹出对话框
            showNoOpportunityDialog();
            return;
        }

        RequestBuilder requestBuilder = RequestBuilder.create();
        requestBuilder.setRequestTag(activity.toString());
        requestBuilder.setPath(ParameterDto.getParamEmptyString());
        requestBuilder.setCallback(new GiftDrawCallback(this));

        ApiService.getInstance().colorGridLotteryDraw(requestBuilder);
    }

    // Accessors for the callbacks in app.ui.callbacks.
    public static void triggerDiceData(RectangularRingDiceActivity a) {
        a.requestDiceData();
    }

    public static void triggerTimesLimitDialog(RectangularRingDiceActivity a) {
        a.showTimesLimitDialog();
    }

    public static void triggerNoOpportunityDialog(RectangularRingDiceActivity a) {
        a.showNoOpportunityDialog();
    }

    public static void triggerStrengthAd(RectangularRingDiceActivity a) {
        a.handleStrengthAd();
    }

    public static void triggerRollDice(RectangularRingDiceActivity a) {
        a.rollDice();
    }

    public static void reportAdvertTaskFor(RectangularRingDiceActivity a, Context context) {
        a.reportAdvertTask(context);
    }

    /**
     * Exposes the inherited handler and host activity fields to the callback objects, which hold
     * only the activity instance.
     */
    public static Handler getHandler(RectangularRingDiceActivity a) {
        return a.handler;
    }

    public static Activity getHostActivity(RectangularRingDiceActivity a) {
        return a.activity;
    }
}
