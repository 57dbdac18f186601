/*
 * Base for the app's activities. onCreate fixes the setup order: activity reference, layout from
 * getLayoutId, main-thread handler, handleIntent, initView, initData, then a connectivity
 * receiver. onDestroy undoes that setup. Subclasses supply the layout id and the two init hooks.
 * Activity and permission results are forwarded to shared helpers, and a click on the view with id
 * iv_back acts as the back key.
 */
package cn.ixsatro.kaixinzhaohuan.ui.activity.base;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.receiver.NetworkChangeReceiver;

import app.permission.PermissionRequest;
import app.common.QqShareHelper;
import app.events.AppEventManager;

import com.bumptech.glide.Glide;

import app.util.Logger;
import kit.core.util.StatusBarHelper;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Simple name of the runtime subclass, used as the log tag.
     */
    public final String TAG = this.getClass().getSimpleName();
    public Activity activity;
    public Handler handler;
    public NetworkChangeReceiver networkReceiver;
    public IntentFilter networkFilter;

    public abstract void initView();
    public abstract void initData();
    public abstract int getLayoutId();

    /**
     * Hook for reading the launch intent; it runs before initView, so a subclass can store extras
     * that its views need.
     */
    public void handleIntent(Intent intent) {

    }

    /**
     * true registers a new receiver for connectivity changes and false unregisters the current
     * one; call false only after a true call, since unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered.
     */
    public final void registerNetworkReceiver(boolean isLaunch) {
        if (isLaunch) {
            networkFilter = new IntentFilter();
            networkFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            networkReceiver = new NetworkChangeReceiver();
            registerReceiver(networkReceiver, networkFilter);
        } else {
            unregisterReceiver(networkReceiver);
        }
    }

    //设置状态栏模式
    public void setStatusBarMode(boolean isDark) {
        StatusBarHelper.setLightStatusBar(this, isDark);
    }

    public void initStatusBar(boolean isDark) {
        StatusBarHelper.setTransparentStatusBar(this);
        setStatusBarMode(isDark);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result also goes to QqShareHelper, after the framework has handled it.
        QqShareHelper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            // Goes through onBackPressed, so a subclass override applies here too; with
            // WelcomeActivity's empty override, the click does nothing.
            onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Logger.debug(TAG, "onCreate()");
        super.onCreate(savedInstanceState);
        // Set before any hook runs, so initView and initData can use it as a context.
        activity = this;
        Logger.trace(TAG);
        // The layout is inflated before initView so its findViewById calls resolve.
        setContentView(getLayoutId());
        handler = new Handler(Looper.getMainLooper());
        handleIntent(getIntent());
        initView();
        initData();
        registerNetworkReceiver(true);
    }

    @Override
    public void onDestroy() {
        Logger.debug(TAG, "onDestroy()");
        registerNetworkReceiver(false);
        // Drops every pending post and message on this handler so none of them runs against a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);
        // Frees Glide's in-memory cache each time any activity is destroyed.
        Glide.get(getApplicationContext()).clearMemory();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        Logger.debug(TAG, "onPause()");
        super.onPause();
        AppEventManager.getInstance().onPause();
    }

    @Override
    public void onResume() {
        Logger.debug(TAG, "onResume()");
        super.onResume();
        AppEventManager.getInstance().onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the system permission result to PermissionRequest without calling super.
        PermissionRequest.handleRequestResult(this, requestCode, permissions, grantResults);
    }
}
