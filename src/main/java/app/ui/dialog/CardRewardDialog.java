/*
 * Shows a full-screen card reward popup with a card image, a reward line, an operation button, a
 * cancel button and an optional banner ad. initData looks up the views and initViews gives them
 * defaults; callers then fill them through the setters. setCardImage also stores the URL that a
 * confirm click passes to CartAnimDialog.showCartAnim. Cancel and confirm each notify the callback
 * before dismissing. The banner controller is created lazily by loadAd, paused and resumed with
 * the dialog, and destroyed and cleared on dismiss or stop.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.ixsatro.quicklibrary.R;

import app.ads.BannerAdController;
import app.common.ImageLoaderUtil;
import app.core.AppGlobals;
import app.core2.SettingsNavigator;
import app.ui.dialog2.BaseDialog;

public class CardRewardDialog extends BaseDialog {

    public ImageView cardImage;
    public TextView operationButton;
    public TextView cancelButton;
    public TextView cardCountText;
    public FrameLayout expressContainer;
    public RelativeLayout bannerContainer;
    public BannerAdController adLoader;
    /**
     * Kept so a confirm click can hand the same image to the cart animation. It stays null if
     * setCardImage was never called.
     */
    public String cardImageUrl;

    public CardRewardDialog(@NonNull Activity activity) {
        super(activity, R.style.dialog_40);
    }

    @Override
    public int getLayoutId() {
        return cn.ixsatro.kaixinzhaohuan.R.layout.dialog_new_card;
    }

    @Override
    public void setupWindow(Window window) {
        window.setWindowAnimations(cn.ixsatro.kaixinzhaohuan.R.style.RewardDialogWindowAnim);
        window.setBackgroundDrawableResource(R.color.translucent_60_black);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // Width and height both match the parent, so the translucent black background covers the
        // whole screen and the centered content sits over it.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }

    @Override
    public void initViews() {
        // Dereferences cardImage and operationButton, so this relies on initData having assigned
        // them first. The values set here are only defaults that the public setters can overwrite.
        cardImage.setImageResource(cn.ixsatro.kaixinzhaohuan.R.mipmap.bg_sy_h);
        setOperationText(AppGlobals.getStringById(cn.ixsatro.kaixinzhaohuan.R.string.dialog_got_it));
        setOperationBackground(cn.ixsatro.kaixinzhaohuan.R.mipmap.bt_hongse_s);
    }

    @Override
    public void initData() {
        cardImage = findViewById(cn.ixsatro.kaixinzhaohuan.R.id.iv_card);
        operationButton = findViewById(cn.ixsatro.kaixinzhaohuan.R.id.tv_operation);
        cancelButton = findViewById(cn.ixsatro.kaixinzhaohuan.R.id.tv_cancel);
        cardCountText = findViewById(cn.ixsatro.kaixinzhaohuan.R.id.tv_card_count);
        expressContainer = findViewById(cn.ixsatro.kaixinzhaohuan.R.id.express_container);
        bannerContainer = findViewById(cn.ixsatro.kaixinzhaohuan.R.id.banner_feed_ad_contain);
        operationButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == cn.ixsatro.kaixinzhaohuan.R.id.tv_cancel) {
            if (callback != null) {
                callback.onCancel();
            }
            dismiss();
        } else if (id == cn.ixsatro.kaixinzhaohuan.R.id.tv_operation) {
            if (callback != null) {
                callback.onConfirm();
            }
            dismiss();
            // Runs after dismiss, uses the owner activity rather than this dialog, and passes
            // whatever URL setCardImage stored, possibly null.
            CartAnimDialog.showCartAnim(getOwnerActivity(), cardImageUrl);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Clearing the field after destroy lets onStop, which repeats the same check, skip a
        // second destroy.
        if (adLoader != null) {
            adLoader.destroy();
            adLoader = null;
        }
        if (callback != null) {
            callback.onDismissed(dialog);
        }
        super.dismiss();
    }

    @Override
    public void onPause() {
        if (adLoader != null) {
            adLoader.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (adLoader != null) {
            adLoader.resume();
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        if (adLoader != null) {
            adLoader.destroy();
            adLoader = null;
        }
        super.onStop();
    }

    public void setCardImage(String url) {
        ImageLoaderUtil.loadImage(url, cardImage);
        cardImageUrl = url;
    }

    public void setCardCount(int cardCount) {
        // The int is formatted through %s, so a count of 3 gives 恭喜获得 3 张炫彩卡. setRewardText builds
        // the same line with a caller-chosen suffix.
        cardCountText.setText(String.format("恭喜获得 %s 张炫彩卡", cardCount));
    }

    public void setOperationText(CharSequence text) {
        operationButton.setText(text);
    }

    public void setRewardText(int count, String suffix) {
        cardCountText.setText(String.format("恭喜获得 %s 张%s", count, suffix));
    }

    public void setOperationBackground(int background) {
        operationButton.setBackgroundResource(background);
    }

    public void setCancelVisible(boolean visible) {
        // Showing the cancel button also switches the operation label to the double-reward string.
        // Hiding it leaves the label as it was.
        SettingsNavigator.setVisible(cancelButton, visible);
        if (visible) {
            operationButton.setText(cn.ixsatro.kaixinzhaohuan.R.string.dialog_double_reward);
        }
    }

    public void loadAd(String tag) {
        // A null or empty tag leaves both layout and ad untouched. Otherwise the card image is
        // moved up to a vertical bias of 0.2 to make room for the banner, which requires its
        // parent to be a ConstraintLayout, and an existing controller is reused rather than
        // replaced.
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        ConstraintLayout.LayoutParams parentLp = (ConstraintLayout.LayoutParams) cardImage.getLayoutParams();
        parentLp.verticalBias = 0.2f;
        cardImage.setLayoutParams(parentLp);
        if (adLoader == null) {
            adLoader = new BannerAdController();
        }
        adLoader.loadBanner(getOwnerActivity(), expressContainer, bannerContainer, tag, null);
    }
}
