/*
 * Test screen that requests every ad form AdManager offers (reward video, full-screen video,
 * interstitial, banner and native express) for three providers, all from one click handler.
 * Full-screen forms are only requested. Banner and info-flow forms first make the adView overlay
 * visible and then render into expressContainer. The close icon and the back key both close the
 * overlay through hideAd, which releases every ad. The lifecycle callbacks pass pause, resume and
 * destroy on to AdManager, so ads follow the screen's state.
 */
package cn.ixsatro.kaixinzhaohuan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.ui.activity.base.BaseActivity;
import cn.ixsatro.kaixinzhaohuan.ui.widget.TitleNavigationbar;

import app.ui.callbacks.AdTestTitleBarCallback;
import app.common.AdManager;

public class AdTestActivity extends BaseActivity {

    /**
     * Launches this screen with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AdTestActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ad_test;
    }

    @Override
    public void initView() {
        TitleNavigationbar titlebar = findViewById(R.id.view_title);
        titlebar.setTitleText("广告测试");
        titlebar.setTitleTextColor(Color.BLACK);
        // Title-bar events go to AdTestTitleBarCallback, which holds a reference to this activity.
        titlebar.setDelegate(new AdTestTitleBarCallback(this));
        adView = findViewById(R.id.view_ad);
        expressContainer = findViewById(R.id.express_container);
        bannerContainer = findViewById(R.id.banner_feed_ad_contain);
        // The overlay's clicks also reach onClick, but no case matches its id, so a tap on it is
        // consumed and does nothing else.
        adView.setOnClickListener(this);
        findViewById(R.id.iv_ad_close).setOnClickListener(this);
    }

    public View adView;
    public FrameLayout expressContainer;
    public RelativeLayout bannerContainer;

    @Override
    public void initData() {
    }

    /**
     * Releases every ad through AdManager and then hides the overlay; the close icon and the back
     * key both use this method.
     */
    public final void hideAd() {
        AdManager.getInstance().releaseAll();
        adView.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // While the overlay is showing, back closes it instead of leaving, so a second back press
        // is needed to finish the screen.
        if (adView.getVisibility() == View.VISIBLE) {
            hideAd();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Each ad form uses one key for all three providers, for example
            // reward_video_default_ad for every reward button; only the second string changes per
            // provider.
            case R.id.btn_reward_tt:
                AdManager.getInstance().showTtReward(activity, "reward_video_default_ad", "TT_REWARD_AD_ID");
                break;
            case R.id.btn_reward_ylh:
                AdManager.getInstance().showYoulianReward(activity, "reward_video_default_ad", "YLH_REWARD_AD_ID");
                break;
            case R.id.btn_reward_fengling:
                AdManager.getInstance().showFengReward(activity, "reward_video_default_ad", "FENGLING_REWARD_AD_ID");
                break;
            case R.id.btn_full_tt:
                AdManager.getInstance().showTtFullVideo(activity, "video_default_ad", "TT_FULL_VIDEO_AD_ID");
                break;
            case R.id.btn_full_ylh:
                AdManager.getInstance().showYoulianFullVideo(activity, "video_default_ad", "YLH_FULL_VIDEO_AD_ID");
                break;
            case R.id.btn_full_fengling:
                AdManager.getInstance().showFengFullVideo(activity, "video_default_ad", "");
                break;
            case R.id.btn_interstitial_tt:
                AdManager.getInstance().showTtInterstitial(activity, "interstitial_default_ad", "TT_INTERSTITIAL_AD_ID");
                break;
            case R.id.btn_interstitial_ylh:
                AdManager.getInstance().showYoulianInterstitial(activity, "interstitial_default_ad", "YLH_INTERSTITIAL_AD_ID");
                break;
            case R.id.btn_interstitial_fengling:
                AdManager.getInstance().showFengInterstitial(activity, "interstitial_default_ad", "FENGLING_INTERSTITIAL_AD_ID");
                break;
            case R.id.btn_banner_tt:
                // Banner and info-flow cases make the overlay visible before asking AdManager to
                // fill expressContainer.
                adView.setVisibility(View.VISIBLE);
                AdManager.getInstance().showTtPaster(activity, expressContainer, "banner_default_ad", "TT_BANNER_AD_ID");
                break;
            case R.id.btn_banner_ylh:
                adView.setVisibility(View.VISIBLE);
                AdManager.getInstance().showYoulianPaster(activity, expressContainer, "banner_default_ad", "YLH_BANNER_AD_ID");
                break;
            case R.id.btn_banner_fengling:
                adView.setVisibility(View.VISIBLE);
                AdManager.getInstance().showFengBanner(activity, expressContainer, "banner_default_ad", "FENGLING_BANNER_AD_ID");
                break;
            case R.id.btn_info_tt:
                adView.setVisibility(View.VISIBLE);
                AdManager.getInstance().showTtInfoFlow(activity, expressContainer, "native_express_default_ad", "TT_NATIVE_EXPRESS_AD_ID");

                break;
            case R.id.btn_info_ylh:
                adView.setVisibility(View.VISIBLE);
                AdManager.getInstance().showYoulianInfoFlow(activity, expressContainer, "native_express_default_ad", "YLH_NATIVE_EXPRESS_AD_ID");
                break;
            case R.id.btn_info_fengling:
                adView.setVisibility(View.VISIBLE);
                AdManager.getInstance().showFengInfoFlow(activity, expressContainer, "native_express_default_ad", "FENGLING_NATIVE_EXPRESS_AD_ID");
                break;
            case R.id.iv_ad_close:
                hideAd();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Ads are released before the base class tears the screen down.
        AdManager.getInstance().releaseAll();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Ads are paused before the base class pauses and resumed only after it has resumed.
        AdManager.getInstance().pauseAll();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AdManager.getInstance().resumeAll();
    }
}
