/*
 * Runs the startup screen. initData starts a chain of steps with a policy prompt, and the other
 * steps (permission request, login or session check, channel lookup, splash ad config, splash ad
 * load and display) are each handed to a callback object built with this activity. The static
 * invoke methods let any code holding the activity run a step. showSplashAd stores adPosId and
 * adTag, which the SplashADListener methods read when they log and report ad events. Dismissal, a
 * failed ad load and a disabled ad switch each end in navigateToMain, which opens the main screen
 * and finishes this one.
 */
package cn.ixsatro.kaixinzhaohuan.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.ui.activity.base.BaseActivity;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import app.permission.PermissionBuilder;
import app.ads.AdPolicyApi;
import app.ads.AdRequestHelper;
import app.common.AppDataStore;
import app.common.AppPrefs;
import app.common.AppUtils;
import app.api.request.ApiRequests;
import app.ui.callbacks.WelcomeAdFlowCallback;
import app.ui.callbacks.WelcomeChannelCallback;
import app.ui.callbacks.WelcomePolicyCallback;
import app.ui.callbacks.WelcomeSessionCallback;
import app.ui.callbacks.WelcomePermissionCallback;
import app.ui.callbacks.WelcomeSplashAdCallback;
import app.ads3.AdCallbacks;
import app.report.ReportLogger;
import app.ads2.AdEventReporter;

import net.rentarex.RequestBuilder;

import app.util.Logger;

/**
 * 欢迎页
 */
public class WelcomeActivity extends BaseActivity implements SplashADListener {
    /**
     * Starts the welcome screen with an explicit intent and no extras; pass an Activity context,
     * since on Android starting an activity from a non-Activity context without
     * FLAG_ACTIVITY_NEW_TASK fails.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, WelcomeActivity.class);
        context.startActivity(intent);
    }

    /**
     * Position id and tag of the splash ad being shown; set in showSplashAd and read by the
     * listener methods for event reports and the failure report.
     */
    public String adPosId;
    public String adTag;
    /**
     * Current splash ad; onADClicked and onADLoaded read its ext map and eCPM level, so both rely
     * on showSplashAd having set it.
     */
    public SplashAD splashAD;

    /**
     * Static forwarders to the step methods for code that holds a WelcomeActivity reference;
     * getHostActivity returns the activity field set in BaseActivity.onCreate.
     */
    public static void invokeNavigateToMain(WelcomeActivity a) { a.navigateToMain(); }
    public static void invokeRequestPermissions(WelcomeActivity a) { a.requestPermissions(); }
    public static void invokeRequestChannelInfo(WelcomeActivity a) { a.requestChannelInfo(); }
    public static void invokeCheckAndStart(WelcomeActivity a) { a.checkAndStart(); }
    public static void invokeLoadSplashConfig(WelcomeActivity a, Context context) { a.loadSplashConfig(context); }
    public static void invokeLoadSplashAd(WelcomeActivity a, String adKey, String adId) { a.loadSplashAd(adKey, adId); }
    public static void invokeShowSplashAd(WelcomeActivity a, String adId, String adTag) { a.showSplashAd(adId, adTag); }
    public static Activity getHostActivity(WelcomeActivity a) { return a.activity; }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initView() {
        // BaseActivity.onCreate calls initView before initData, so skipView is set before the ad
        // flow can reach showSplashAd, which makes it visible and hands it to the SDK.
        skipView = findViewById(R.id.skip_view);
    }

    @Override
    public void initData() {
        initSdk();
    }

    public final void initSdk() {
        // First step of the startup flow; what runs next is up to WelcomePolicyCallback.
        AppUtils.showPolicy(activity, new WelcomePolicyCallback(this));
    }

    /**
     * Empty override that does not call super, so the back key does nothing while the welcome
     * screen is up.
     */
    @Override
    public void onBackPressed() {
    }

    //跳转至首页
    public final void navigateToMain() {
        // Clears forced full screen before leaving; the finish() afterwards removes the welcome
        // screen from the back stack, so back from the main screen does not return here.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        MainActivity.start(activity);
        finish();
    }

    //申请权限
    public final void requestPermissions() {
        // Asks for the phone-state and both storage permissions in one request; the system result
        // comes back through BaseActivity.onRequestPermissionsResult, and the builder's callback
        // is WelcomePermissionCallback.
        PermissionBuilder builder = PermissionBuilder.from(activity);
        builder.setPermissions(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        );
        builder.setOpenSettingsEnabled(false);
        builder.setMessage(getString(R.string.permission_storage_define));
        builder.setRationale(getString(R.string.permission_set_storage_title));
        builder.setCallback(new WelcomePermissionCallback(this));
        builder.request();
    }

    /**
     * Logged-in users go straight to the splash config. Everyone else fetches notices first, and
     * WelcomeSessionCallback continues the flow.
     */
    public final void checkAndStart() {
        if (AppPrefs.isLoggedIn(activity)) {
            loadSplashConfig(activity);
        } else {
            ApiRequests.registerSession(activity, new WelcomeSessionCallback(this));
        }
    }
    /**
     * Skip control for the splash ad; shown in showSplashAd, and its text is rewritten on each
     * countdown tick.
     */
    public TextView skipView;
    public final void requestChannelInfo() {
        // The channel info result goes to WelcomeChannelCallback.
        AdRequestHelper.requestChannelInfo(activity, new WelcomeChannelCallback(this));
    }
    //加载开屏广告配置
    public final void loadSplashConfig(Context context) {
        // With the excitation switch off, no ad config is fetched and the user goes straight to
        // the main screen.
        if (!AppDataStore.getInstance().isExcitationEnabled()) {
            navigateToMain();
            return;
        }

        // The same slot key, splash_default_ad, builds the query and is passed to
        // WelcomeAdFlowCallback, which handles the response.
        String path = AdRequestHelper.buildQuery(context, "splash_default_ad");
        RequestBuilder builder = RequestBuilder.create();
        //请求tag，用于区分不同请求
        builder.setRequestTag(context.toString());
        builder.setPath(path);

        //请求结果回调
        builder.setCallback(new WelcomeAdFlowCallback(this, "splash_default_ad"));

        //获取广告配置信息
        AdPolicyApi.getInstance().loadPolicyAdDetail(builder);
    }

    public final void loadSplashAd(String adKey, String adId) {
        // Loads the ad for adId through AdCallbacks; WelcomeSplashAdCallback is given both the id
        // and the key.
        AdCallbacks.loadSplashAd(activity, adId, adKey, new WelcomeSplashAdCallback(this, adId, adKey));
    }

    public final void showSplashAd(String adId, String adTag) {
        // Stored first because the listener methods read them when reporting events for this ad.
        adPosId = adId;
        this.adTag = adTag;
        skipView.setVisibility(View.VISIBLE);
        ViewGroup adContainer = findViewById(R.id.splash_ad_container);

        // This activity is the listener and skipView is passed as the skip control, so the
        // countdown in onADTick writes to the same view the SDK uses.
        splashAD = new SplashAD(activity, skipView, adId, this, 0);
        splashAD.fetchAndShowIn(adContainer);

    }

    // <editor-fold defaultstate="collapsed" desc="SplashADListener 接口实现">
    @Override
    public void onADDismissed() {
        Logger.log("YLHSplashAd SplashADDismissed");
        navigateToMain();
    }

    @Override
    public void onNoAD(AdError error) {
        // The failure text carries the SDK error code and message. It is logged, passed to
        // showToastUnlessDebug, and reported with the ad position id, and then the user moves on
        // to the main screen.
        String adMessage = String.format("LoadSplashADFail, eCode=%d, errorMsg=%s",
                error.getErrorCode(), error.getErrorMsg());
        Logger.log("YLHSplashAd onNoAD" + adMessage);
        AppUtils.showToastUnlessDebug("优量汇开屏广告加载失败 " + error.getErrorMsg());
        ReportLogger.reportYlhError("开屏广告加载失败 " + error.getErrorMsg() + ",code=" + error.getErrorCode() + ",id=" + adPosId);
        navigateToMain();
    }

    @Override
    public void onADPresent() {// 开屏广告展示
        Logger.log("YLHSplashAd SplashADPresent");
        // Event codes sent: 3 on present, 2 on exposure and 4 on click, each with the stored
        // position id and tag.
        AdEventReporter.reportAdType1Event(activity, adPosId, adTag, 3);
    }

    @Override
    public void onADClicked() {
        // The null check on getExt() logs an empty click URL when no ext map is available.
        Logger.log("YLHSplashAd SplashADClicked clickUrl: " + (splashAD.getExt() != null ? splashAD.getExt().get("clickUrl") : ""));
        AdEventReporter.reportAdType1Event(activity, adPosId, adTag, 4);
    }

    /**
     * 倒计时回调，在跳过按钮上显示剩余秒数。
     *
     * @param millisUntilFinished 剩余毫秒数
     */
    @Override
    public void onADTick(long millisUntilFinished) {
        Logger.log("YLHSplashAd SplashADTick " + millisUntilFinished + "ms");
        if (skipView != null) {
            // Rounds to the nearest second: 2600 ms gives 2.6 and shows 点击跳过 3, while 2400 ms
            // shows 2.
            int seconds = Math.round(millisUntilFinished / 1000f);
            skipView.setText(String.format("点击跳过 %d", seconds));
        }
    }

    @Override
    public void onADExposure() {
        Logger.log("YLHSplashAd SplashADExposure");
        AdEventReporter.reportAdType1Event(activity, adPosId, adTag, 2);
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        // Only logs the expiry timestamp and eCPM level; showing was already started by
        // fetchAndShowIn.
        String msg = "plashADFetch expireTimestamp: " + expireTimestamp + ", eCPMLevel = " + splashAD.getECPMLevel();
        Logger.log("YLHSplashAd " + msg);
    }
    // </editor-fold>
}
