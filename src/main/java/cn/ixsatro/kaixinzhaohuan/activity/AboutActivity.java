/*
 * Shows the app version and lets the user open the user and privacy agreements in the in-app web
 * page. Clicks from the back button and both agreement rows all reach onClick.
 */
package cn.ixsatro.kaixinzhaohuan.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.ui.activity.base.BaseActivity;

import app.login.GlobalUrls;

import app.core.AppGlobals;
import app.web.WebUtils;

public class AboutActivity extends BaseActivity {

    public TextView versionView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {
        initStatusBar(true);
        versionView = findViewById(R.id.tv_version);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.view_user_protocol).setOnClickListener(this);
        findViewById(R.id.view_privacy_protocol).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The back button is registered in initView but has no case here, so handling it is left
        // to super.onClick.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.view_privacy_protocol:
                WebUtils.openUrlInActivity(activity, GlobalUrls.getPrivacyProtocolUrl());
                break;
            case R.id.view_user_protocol:
                WebUtils.openUrlInActivity(activity, GlobalUrls.getUserProtocolUrl());
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        String versionText = AppGlobals.getFormattedString(R.string.mine_about_version, AppGlobals.getStringById(R.string.app_name), "1.1.0.1");
        versionView.setText(versionText);
    }
}
