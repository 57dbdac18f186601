/*
 * Shows customer-service QQ and QQ-group numbers taken from a KefuInfoVo passed in the intent,
 * lets the user copy either one to the clipboard, and links on to the mall screen. handleIntent
 * reads the data first. initData then fills the labels and their tags only when data arrived, and
 * loads a banner ad in every case. Like the data-entry screen, the ad controller follows the
 * activity's pause, resume and destroy.
 */
package cn.ixsatro.kaixinzhaohuan.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.data.model.mall.KefuInfoVo;
import cn.ixsatro.kaixinzhaohuan.ui.activity.MainActivity;
import cn.ixsatro.kaixinzhaohuan.ui.activity.base.BaseActivity;

import app.ads.BannerAdController;
import app.core.AppGlobals;
import app.core.helper.ClipboardUtils;

public class CommitSuccessActivity extends BaseActivity {

    public TextView qqText;
    public TextView qqGroupText;
    public FrameLayout expressContainer;
    public ViewGroup bannerAdContainer;
    /**
     * Null when the intent carries no "datas" extra. In that case both labels stay unfilled and
     * their tags stay null, so the copy buttons do nothing.
     */
    public KefuInfoVo kefuInfo;

    public BannerAdController feedAd;

    public static void launch(Context context, KefuInfoVo data) {
        Intent intent = new Intent(context, CommitSuccessActivity.class);
        // The KefuInfoVo travels as a Serializable extra under "datas". handleIntent reads the same
        // key.
        intent.putExtra("datas", data);
        context.startActivity(intent);
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        kefuInfo = (KefuInfoVo) intent.getSerializableExtra("datas");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_commit_success;
    }

    @Override
    public void initView() {
        qqText = findViewById(R.id.tv_qq);
        qqGroupText = findViewById(R.id.tv_qq_group);
        expressContainer = findViewById(R.id.express_container);
        bannerAdContainer = findViewById(R.id.banner_feed_ad_contain);

        // iv_back has no case in this class's switch; a tap on it reaches only super.onClick.
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_qq_copy).setOnClickListener(this);
        findViewById(R.id.tv_qq_group_copy).setOnClickListener(this);
        findViewById(R.id.tv_more_reward).setOnClickListener(this);
    }

    @Override
    public void initData() {
        if(kefuInfo != null){
            qqText.setText(AppGlobals.getFormattedString(R.string.commit_customer_service_qq, kefuInfo.kefuQq));
            // The bare number is kept as the tag, separate from the formatted label text, so the
            // copy buttons copy only the number.
            qqText.setTag(kefuInfo.kefuQq);
            qqGroupText.setText(AppGlobals.getFormattedString(R.string.commit_customer_service_qq_group, kefuInfo.kefuQqGroup));
            qqGroupText.setTag(kefuInfo.kefuQqGroup);
        }
        // The ad loads whether or not kefuInfo was present.
        loadFeedAd();
    }

    public void loadFeedAd() {
        feedAd = new BannerAdController();
        feedAd.loadBanner(activity, expressContainer, bannerAdContainer, "tp003", null);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_qq_copy:
                // This copies from the tag set in initData, not from the displayed text. Without a
                // value there is nothing to copy.
                if (qqText.getTag() != null)
                    ClipboardUtils.copyToClipboard(getApplicationContext(), qqText.getTag().toString(), true);
                break;
            case R.id.tv_qq_group_copy:
                if (qqGroupText.getTag() != null)
                    ClipboardUtils.copyToClipboard(getApplicationContext(), qqGroupText.getTag().toString(), true);
                break;
            case R.id.tv_more_reward:
                // Opens MainActivity through its startAtMall helper; this activity is not finished
                // here.
                MainActivity.startAtMall(activity);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // feedAd is null until initData has run, hence the guard in each lifecycle hook.
        if (feedAd != null)
            feedAd.destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (feedAd != null)
            feedAd.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (feedAd != null)
            feedAd.pause();
    }
}
