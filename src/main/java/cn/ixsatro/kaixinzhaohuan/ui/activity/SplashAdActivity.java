/*
 * Shows a splash ad that was loaded before this screen started, then moves on to the policy step.
 * startSplashActivity stores the ad in the static splashAd field and passes only adId and adKey as
 * extras. showSplashAd attaches the ad view and its listeners, or goes straight to startNextStep
 * when there is no ad or no view. startNextStep shows the policy with SplashPolicyCallback, and
 * enterMainActivity opens MainActivity and runs SplashFinishTask 1.5 seconds later.
 */
package cn.ixsatro.kaixinzhaohuan.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.ui.activity.base.BaseActivity;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import app.ui.callbacks.SplashAdListener;
import app.ui.callbacks.SplashDownloadListener;
import app.ui.callbacks.SplashPolicyCallback;
import app.ui.callbacks.SplashPermissionCallback;
import app.ui.callbacks.SplashFinishTask;
import app.common.AppUtils;
import app.permission.PermissionBuilder;

import app.core.AppGlobals;

import app.util.Logger;

/**
 * 开屏页
 */
public class SplashAdActivity extends BaseActivity {

    // 开屏广告位id
    public String slotId = "YOUR_SPLASH_AD_SLOT_ID";
    public String adId;
    public String adKey;
    public boolean isAdEnabled = true;
    public FrameLayout splashContainer;
    /**
     * The callback objects read and write this through setSplashFinished and isSplashFinished.
     */
    public boolean splashFinished = false;

    /**
     * Set once the activity has been stopped and never cleared here, so every resume after that
     * calls startNextStep.
     */
    public boolean stopped;
    /**
     * Static so the ad object carries over from startSplashActivity into the new instance;
     * onDestroy clears it, so a later launch without an ad goes straight to the next step.
     */
    public static TTSplashAd splashAd;

    public static void logMessageOf(SplashAdActivity a, String msg) { a.logMessage(msg); }
    public static Activity getHostActivity(SplashAdActivity a) { return a.activity; }
    public static void setSplashFinished(SplashAdActivity a, boolean finished) { a.splashFinished = finished; }
    public static boolean isSplashFinished(SplashAdActivity a) { return a.splashFinished; }
    public static void startNextStepFor(SplashAdActivity a) { a.startNextStep(); }
    public static void enterMainActivityFor(SplashAdActivity a) { a.enterMainActivity(); }
    public static FrameLayout getSplashContainer(SplashAdActivity a) { return a.splashContainer; }
    public static void onPermissionGrantedFor(SplashAdActivity a) { a.onPermissionGranted(); }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * The empty body swallows the back key, so the splash cannot be closed with it.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void initView() {
        splashContainer = findViewById(R.id.splash_container);
    }

    @Override
    public void handleIntent(Intent intent) {
        adId = intent.getStringExtra("adId");
        adKey = intent.getStringExtra("adKey");
    }

    @Override
    public void initData() {
        showSplashAd();
    }

    public final void showSplashAd() {
        if (splashAd == null) {
            startNextStep();
            return;
        }
        final View view = splashAd.getSplashView();
        if (view != null && splashContainer != null && !this.isFinishing()) {
            splashContainer.removeAllViews();
            // A View can have only one parent, and adding one that is still attached elsewhere
            // throws, so it is detached first.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            splashContainer.addView(view);
        } else {
            startNextStep();
        }
        splashAd.setSplashInteractionListener(new SplashAdListener(this));
        // Download-type ads also get a download listener; other interaction types get only the
        // interaction listener.
        if (splashAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            splashAd.setDownloadListener(new SplashDownloadListener(this));
        }
    }

    @Override
    public void onDestroy() {
        splashAd = null;
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
    }

    @Override
    public void onResume() {
        if (stopped) {
            startNextStep();
        }
        super.onResume();
    }

    public final void startNextStep() {
        AppUtils.showPolicy(activity, new SplashPolicyCallback(this));
    }

    public final void enterMainActivity() {
        // FLAG_FORCE_NOT_FULLSCREEN forces the status bar back on before the main screen opens.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        MainActivity.start(activity);
        AppGlobals.getMainHandler().postDelayed(new SplashFinishTask(this), 1500);
    }

    /**
     * Requests phone-state and external storage read and write permissions together, with the
     * settings redirect turned off; SplashPermissionCallback receives the result, and
     * onPermissionGranted, when invoked, enters the main screen.
     */
    public final void requestStoragePermission() {
        PermissionBuilder builder = PermissionBuilder.from(activity);
        builder.setPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        builder.setOpenSettingsEnabled(false);
        builder.setMessage(getString(R.string.permission_storage_define));
        builder.setRationale(getString(R.string.permission_set_storage_title));
        builder.setCallback(new SplashPermissionCallback(this));
        builder.request();
    }

    public final void onPermissionGranted() {
        enterMainActivity();
    }

    public final void logMessage(String msg) {
        Logger.debug("showToast: " + msg);
    }

    public static void startSplashActivity(Context context, TTSplashAd ad, String adId, String adKey) {
        splashAd = ad;
        Intent intent = new Intent(context, SplashAdActivity.class);
        intent.putExtra("adId", adId);
        intent.putExtra("adKey", adKey);
        context.startActivity(intent);
    }
}
