/*
 * Handles an incoming deep-link URI. With no URI, or when the user is not logged in, it opens the
 * welcome screen and finishes, and the logged-out path also copies the full URI to the clipboard.
 * When logged in, it starts MainActivity if app setup has not run yet, then hands the host and URI
 * to a SchemeRunnable on the main handler.
 */
package cn.ixsatro.kaixinzhaohuan.ui.activity;

import android.net.Uri;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.ui.activity.base.BaseActivity;

import app.ui.callbacks.SchemeRunnable;
import app.common.AppInitHelper;
import app.common.AppPrefs;

import app.core.AppGlobals;

import app.core.helper.ClipboardUtils;
import app.util.Logger;

public class SchemeActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        handleSchemeUri();
    }

    /**
     * 解析Scheme uri
     */
    public final void handleSchemeUri() {
        Uri uri = getIntent().getData();
        if (uri == null) {
            // 无链接打开：同正常启动
            WelcomeActivity.launch(activity);
            finish();
            return;
        }
        String path = uri.getPath();
        String host = uri.getHost();
        if (!AppPrefs.isLoggedIn(activity)) {
            // 未登录
            WelcomeActivity.launch(activity);
            ClipboardUtils.copyToClipboard(activity, uri.toString());
            finish();
            return;
        }

        // 已登录
        if (!AppInitHelper.initialized) {
            MainActivity.start(this);
        }
        // The runnable fires 300 ms later, after finish() below has already been called on this
        // activity.
        AppGlobals.getMainHandler().postDelayed(new SchemeRunnable(this, host, uri), 300);
        Logger.log(uri.toString() + ",host = " + uri.getHost() + " path = " + path + " query = " + uri.getQuery());
        finish();
    }
}
