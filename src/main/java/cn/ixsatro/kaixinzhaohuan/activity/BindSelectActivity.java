/*
 * Lets the user bind a phone either through one-key authorization or through the manual SMS
 * screen. One-key mode builds a styled auth page configuration on every click and passes it to
 * OneKeyLoginHelper with a callback that reaches this screen through getHostActivity. The screen
 * closes itself when a BindPhoneEvent arrives, whichever path produced it.
 */
package cn.ixsatro.kaixinzhaohuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.data.event.BaseEvent;
import cn.ixsatro.kaixinzhaohuan.data.event.BindPhoneEvent;
import cn.ixsatro.kaixinzhaohuan.ui.activity.base.BaseEventActivity;

import app.activity.listener.BindSelectRequestCallback;
import app.login.DisplayUtil;
import app.login.GlobalUrls;
import app.login.OneKeyLoginHelper;

import app.core.AppGlobals;

import f.c.a.e.c_2;

public class BindSelectActivity extends BaseEventActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, BindSelectActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_select;
    }

    @Override
    public void initView() {
        initStatusBar(true);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_one_key).setOnClickListener(this);
        findViewById(R.id.tv_manual).setOnClickListener(this);
    }

    /**
     * Builds the style of the one-key auth page.
     */
    public final c_2 buildAuthPageConfig() {
        // Button, logo, background and back-arrow images for the auth page.
        Drawable button = getResources().getDrawable(R.mipmap.bt_big_huang);
        Drawable logoImg = getResources().getDrawable(R.mipmap.logo);
        Drawable bgImg = getResources().getDrawable(R.mipmap.bg_bdsj);
        Drawable backImg = getResources().getDrawable(R.mipmap.fanghui);


        // Inflated with a null parent, so its layout params must be set by hand. They make it
        // 330dp wide, centered horizontally and anchored to the bottom with a 200dp bottom margin.
        RelativeLayout hintLayout = (RelativeLayout) LayoutInflater.from(AppGlobals.getAppContext()).inflate(R.layout.shanyan_demo_phobackground, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, DisplayUtil.dpToPx(AppGlobals.getAppContext(), 200));
        params.width = DisplayUtil.dpToPx(AppGlobals.getAppContext(), 330);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        hintLayout.setLayoutParams(params);
        // This overlay fills the whole page and starts hidden (GONE).
        RelativeLayout loadingLayout = (RelativeLayout) LayoutInflater.from(AppGlobals.getAppContext()).inflate(R.layout.shanyan_demo_dialog_layout, null, false);
        loadingLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        loadingLayout.setVisibility(View.GONE);

        // Several builder values below are fractions of these sizes, cut to int. On a 1080×1920
        // screen, 0.59 × 1920 gives 1132, 0.4669 × 1920 gives 896, 0.296 × 1080 gives 319 and 0.64
        // × 1080 gives 691.
        int screenWidth = DisplayUtil.getScreenWidth(AppGlobals.getAppContext(), true);
        int screenHeight = DisplayUtil.getScreenHeight(AppGlobals.getAppContext(), true);


        // The agreement wording is built from three text resources joined by "、", with the user
        // and privacy agreement links supplied separately. The two layouts above are attached at
        // the end of the chain.
        c_2.a_2 builder = new c_2.a_2().
                a("shanyan_demo_fade_in_anim", "shanyan_dmeo_fade_out_anim")
                .f(Color.WHITE)
                .b("")
                .h(22)
                .g(22)
                .a(bgImg)
                .c(false)
                .d(logoImg)
                .a(0.f)
                .e(backImg)
                .a(false)
                .h(false)
                .r(getResources().getColor(R.color.colorPrimary))
                .b(true)
                .l(-1)
                .j((int) (0.59 * screenHeight))
                .d(true)
                .m(25)
                .i(50)
                .k((int) (0.296 * screenWidth))
                .a(getResources().getString(R.string.mine_bind_local_phone))
                .c(Color.WHITE)
                .c(button)
                .d(16)
                .a(Gravity.TOP | Gravity.CENTER_HORIZONTAL)
                .b((int) (0.4669 * screenHeight))
                .e((int) (0.64 * screenWidth))
                .b(getResources().getString(R.string.login_one_key_user_protocol), GlobalUrls.getUserProtocolUrl())
                .c(getResources().getString(R.string.login_one_key_privacy_protocol), GlobalUrls.getPrivacyProtocolUrl())
                .a(getResources().getColor(R.color.colorPrimaryText), getResources().getColor(R.color.color_login_one_key_protocol))
                .a(getResources().getString(R.string.login_one_key_protocol_text_1), "、", getResources().getString(R.string.login_one_key_protocol_text_2), "、", getResources().getString(R.string.login_one_key_protocol_text_3))
                .n(21)
                .f(true)
                .p(12)
                .o(32)
                .e(true)
                //设置未选中，选中图片
                .f(getResources().getDrawable(R.mipmap.weigoxuan))
                .b(getResources().getDrawable(R.mipmap.gouxuan))
                .b(22, 22)
                .g(true)
                .q(0)
                .a(hintLayout, false, false, null)
                .a(loadingLayout);
        return builder.a();
    }

    public final void startOneKeyLogin() {
        // A new configuration, and with it new inflated layouts, is built for each attempt.
        OneKeyLoginHelper.loginWithConfig(activity, buildAuthPageConfig(), new BindSelectRequestCallback(this));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_one_key:
                startOneKeyLogin();
                break;
            case R.id.tv_manual:
                // Manual mode opens BindManualActivity and leaves this screen open, so the
                // BindPhoneEvent handler below can close it later.
                BindManualActivity.start(activity);
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onMessageEvent(BaseEvent event) {
        // Ignores every other event type.
        if (event instanceof BindPhoneEvent) {
            finish();
        }
    }

    /**
     * Static accessor for the one-key callback, which needs the host activity.
     */
    public static Activity getHostActivity(BindSelectActivity bindSelectActivity) {
        return bindSelectActivity.activity;
    }
}
