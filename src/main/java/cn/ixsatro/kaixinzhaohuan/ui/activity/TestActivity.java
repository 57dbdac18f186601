/*
 * A developer screen whose buttons each try one feature on its own: video and reward ads,
 * card-transform dialogs with or without an ad tag, QQ and WeChat sharing, loading and reward
 * dialogs, and shortcuts to other game screens. On load it prints the account id, the OAID support
 * result and the OAID value. Dialog and share results go to the Test callback objects, which get
 * this activity and can reach its host activity through getHostActivity.
 */
package cn.ixsatro.kaixinzhaohuan.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.activity.CommitDataActivity;
import cn.ixsatro.kaixinzhaohuan.activity.FriendsActivity;
import cn.ixsatro.kaixinzhaohuan.activity.TurntableActivity;
import cn.ixsatro.kaixinzhaohuan.data.model.game.CardInfoDto;
import cn.ixsatro.kaixinzhaohuan.data.model.mall.GoodsListVo;
import cn.ixsatro.kaixinzhaohuan.ui.activity.base.BaseActivity;
import cn.ixsatro.kaixinzhaohuan.ui.widget.TitleNavigationbar;
import cn.ixsatro.kaixinzhaohuan.view.CardTransformView;

import lib.app.core.ui.callback.TestTitleBarCallback;
import app.ui.callbacks.TestActivityCallback;
import app.ui.callbacks.TestShareUiListener;
import app.ui.callbacks.TestDialogCallback;
import app.ui.dialog.LoadingDialog;
import app.ui.dialog.MessageDialog;
import app.ui.dialog.RewardDialog;
import app.common.AppDataStore;
import app.common.AppPrefs;
import app.common.QqShareHelper;
import app.common.WxShareHelper;
import app.ads3.AdCallbacks;

import app.core.AppGlobals;

import app.core.helper.ClipboardUtils;

public class TestActivity extends BaseActivity {

    public TitleNavigationbar titleBar;
    public TextView infoText;

    public static void start(Context context) {
        context.startActivity(new Intent(context, TestActivity.class));
    }

    public static Activity getHostActivity(TestActivity a) {
        return a.activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.titlebar);
        titleBar.setDelegate(new TestTitleBarCallback(this));
        infoText = findViewById(R.id.tv_info);
    }

    @Override
    public void initData() {
        // The three %s slots take, in order, the account id, the OAID support result and the OAID
        // itself, each in its string form.
        infoText.setText(String.format("用户账号：%s,isSupportedOaid: %s,OAID: %s",
                AppDataStore.getInstance().getAccountId(), AppPrefs.isOaidSupported(activity),
                AppPrefs.getOaid(activity)));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The three card-transform buttons share one dialog and differ only in its ad tag:
            // none, a banner tag, or a native-express tag.
            case R.id.btn_card_transform:
                showCardTransformDialog(null);
                break;
            case R.id.btn_banner:
                showCardTransformDialog("banner_default_ad");
                break;
            case R.id.btn_banner_draw:
                showCardTransformDialog("native_express_default_ad");
                break;
            // Both ad buttons pass no callback, so nothing here reacts when the ad finishes.
            case R.id.btn_video_ad:
                AdCallbacks.showVideoAd(activity, "video_default_ad", null);
                break;
            case R.id.btn_reward_video_ad:
                AdCallbacks.showVideoAd(activity, "reward_video_default_ad", null);
                break;
            case R.id.btn_qq_share:
                shareWebPageToQq();
                break;
            case R.id.btn_wechat_share:
                WxShareHelper.getInstance().shareText("hi");
                break;
            case R.id.btn_friends:
                FriendsActivity.launch(activity);
                break;
            case R.id.btn_turntable:
                TurntableActivity.start(activity);
                break;
            case R.id.btn_dice:
                RectangularRingDiceActivity.start(activity);
                break;
            case R.id.btn_ad:
                AdTestActivity.start(activity);
                break;
            case R.id.btn_copy_device_token:
                ClipboardUtils.copyToClipboard(activity, AppPrefs.getDeviceToken(activity), true);
                break;
            case R.id.btn_commit_success:
                CommitDataActivity.launch(activity, "");
                break;
            case R.id.btn_composite:
                // Animations start before show, and requestDismiss comes last, so the callback is
                // already attached when the dismissal happens.
                LoadingDialog dialog = new LoadingDialog(activity);
                // The callback opens the success dialog once the loading dialog closes.
                dialog.setCallback(new TestDialogCallback(this));
                dialog.startAnimations();
                dialog.show();
                // Nothing is requested here, so the spinner closes after one turn.
                dialog.requestDismiss();
                break;
            case R.id.btn_custom_dialog:
                // Shows the reward dialog with a locally built goods item that holds only a name
                // and an image link, under a fixed title image and confirm label.
                GoodsListVo goodsData = new GoodsListVo();
                goodsData.goodsName = "幸运值";
                goodsData.pic = "https://img.alicdn.com/tfs/TB1FjZ7VWL7gK0jSZFBXXXZZpXa-520-280.png";
                RewardDialog rewardDialog = new RewardDialog(activity);
                rewardDialog.setTitleImage(R.mipmap.tx_gongxihuode);
                rewardDialog.showGoodsReward(goodsData);
                rewardDialog.setConfirmText(AppGlobals.getStringById(R.string.dialog_reward_receive));
                rewardDialog.show();
                break;
        }
    }

    /**
     * Builds a card-transform confirmation from two test cards: both card names fill the formatted
     * title, and a CardTransformView supplies the body. The tag argument goes straight to
     * setAdTag, so the three callers differ only there, and TestActivityCallback receives the
     * button choice.
     */
    public final void showCardTransformDialog(String tag) {
        CardInfoDto superCard = CardInfoDto.createTestInstance();
        CardInfoDto normalCard = CardInfoDto.createTestInstance();

        // The view is created in code with no attribute set, hence the null second argument.
        CardTransformView transformView = new CardTransformView(activity, null);
        transformView.setSuperCardInfo(superCard);
        transformView.setNormalCardInfo(normalCard);

        MessageDialog.Builder builder = MessageDialog.Builder.newBuilder();
        builder.setTitleText(AppGlobals.getFormattedString(R.string.dialog_transform_title, superCard.getName(),
                normalCard.getName()));
        builder.setTitleSize(15.0F);
        builder.setConfirmText(AppGlobals.getStringById(R.string.dialog_transform_confirm));
        builder.setCancelText(AppGlobals.getStringById(R.string.text_cancel));
        builder.setCustomView(transformView);
        builder.setListener(new TestActivityCallback(this));
        builder.setAdTag(tag);
        builder.show(activity);
    }

    /**
     * Shares a fixed sample page to QQ. The title, summary, target link and image link are all
     * literals, and TestShareUiListener receives the share result.
     */
    public final void shareWebPageToQq() {
        QqShareHelper.getInstance().shareWebPage(
                activity,
                "母子装秋冬新款帽衫卡通纯棉中小童上衣洋气母女装亲子装连帽卫衣",
                "这款鞋底清洁神器，节能环保，简单方便，不用电。刷盘内只需加入稀释好的清洁剂或消毒液，使用时双脚踏上刷盘摩擦三到五次，在踏上吸水地垫，只需几秒钟即可清洁完成，让你家的地板时刻保持干净，从此再也不怕接待客人了！",
                "https://blog.example/article/details/1",
                "https://img.alicdn.com/imgextra/i1/6000000003634/O1CN01XkL17h1ciPvkUalkW_!!6000000003634" +
                        "-2-octopus.png", new TestShareUiListener(this));
    }
}
