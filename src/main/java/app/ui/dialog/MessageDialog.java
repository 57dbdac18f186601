/*
 * Builds a general confirm/cancel message popup with a title, text or custom-view content, two
 * buttons and an optional banner ad. The chainable setters write straight into the views that
 * initData finds. Builder collects values and applies them in one pass before showing the dialog.
 * Either button notifies the callback and then dismisses. Dismissal and stop both destroy the ad
 * controller. When no ad tag is given, the background image is centered instead.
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

import app.ads.BannerAdController;
import app.core.AppGlobals;
import app.core2.SettingsNavigator;
import app.ui.dialog2.BaseDialog;

import cn.ixsatro.kaixinzhaohuan.R;

public class MessageDialog extends BaseDialog {
    public TextView title, content;
    public FrameLayout container;
    public TextView cancelTextView;
    public TextView confirmTextView;
    public FrameLayout adLayout;
    public RelativeLayout bannerContainer;
    /**
     * Created lazily by loadAd and set back to null once destroyed, so every lifecycle method
     * checks it before use.
     */
    public BannerAdController bannerAdLoader;
    public ImageView bg;

    public MessageDialog(@NonNull Activity activity) {
        super(activity, cn.ixsatro.quicklibrary.R.style.dialog_40);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_custom;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void setupWindow(Window window) {
        window.setBackgroundDrawableResource(cn.ixsatro.quicklibrary.R.color.translucent_60_black);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // The window fills the screen, so the translucent background dims everything behind the
        // dialog.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }

    @Override
    public void initData() {
        // Every setter below dereferences these views, so they depend on this lookup having run.
        // Both buttons route their clicks to onClick.
        title = findViewById(R.id.tv_title);
        content = findViewById(R.id.tv_content);
        container = findViewById(R.id.fl_container);
        cancelTextView = findViewById(R.id.tv_cancel);
        confirmTextView = findViewById(R.id.tv_confirm);
        adLayout = findViewById(R.id.express_container);
        bannerContainer = findViewById(R.id.banner_feed_ad_contain);
        bg = findViewById(R.id.iv_bg);
        confirmTextView.setOnClickListener(this);
        cancelTextView.setOnClickListener(this);
    }

    public MessageDialog setTitleText(CharSequence text) {
        title.setText(text);
        return this;
    }

    public MessageDialog setContentText(CharSequence text) {
        content.setText(text);
        return this;
    }

    public MessageDialog setCancelText(CharSequence text) {
        SettingsNavigator.setText(cancelTextView, text);
        return this;
    }

    public MessageDialog setConfirmText(CharSequence text) {
        confirmTextView.setText(text);
        return this;
    }

    public MessageDialog setTitleColor(int color) {
        title.setTextColor(color);
        return this;
    }

    public MessageDialog setContentTextColor(int color) {
        content.setTextColor(color);
        return this;
    }

    public MessageDialog setCancelTextColor(int color) {
        cancelTextView.setTextColor(color);
        return this;
    }

    public MessageDialog setConfirmTextColor(int color) {
        confirmTextView.setTextColor(color);
        return this;
    }

    public MessageDialog setTitleTextSize(float textSize) {
        title.setTextSize(textSize);
        return this;
    }

    public MessageDialog setContentTextSize(float textSize) {
        content.setTextSize(textSize);
        return this;
    }

    public MessageDialog setCancelTextSize(float textSize) {
        cancelTextView.setTextSize(textSize);
        return this;
    }

    public MessageDialog setConfirmTextSize(float textSize) {
        confirmTextView.setTextSize(textSize);
        return this;
    }

    public MessageDialog setConfirmBackground(int resId) {
        confirmTextView.setBackgroundResource(resId);
        return this;
    }

    public MessageDialog setCancelBackground(int resId) {
        cancelTextView.setBackgroundResource(resId);
        return this;
    }

    /**
     * Not chainable like the other setters, so Builder.show calls it as a separate statement.
     */
    public void setContentGravity(int gravity) {
        content.setGravity(gravity);
    }

    public MessageDialog setCustomView(View root) {
        // A null view leaves the text content in place. Otherwise the view is first detached from
        // any current parent, because Android refuses to add a view that already has one. The
        // container is then cleared so only this view remains, and the text content is hidden.
        if (root == null) {
            return this;
        }
        SettingsNavigator.removeFromParent(root);
        container.removeAllViews();
        container.addView(root);
        content.setVisibility(View.GONE);
        return this;
    }

    /**
     * Cancel maps to callback.onCancel and confirm to callback.onConfirm. Either way the callback
     * runs before the dialog is dismissed.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            if (callback != null) {
                callback.onCancel();
            }
            dismiss();
        } else if (id == R.id.tv_confirm) {
            if (callback != null) {
                callback.onConfirm();
            }
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Clearing the field both here and in onStop means whichever runs first does the destroy,
        // and the other sees null and skips it.
        if (bannerAdLoader != null) {
            bannerAdLoader.destroy();
            bannerAdLoader = null;
        }
        if (callback != null) {
            callback.onDismissed(dialog);
        }
        super.dismiss();
    }

    @Override
    public void onPause() {
        // Pause and resume only forward to a banner that was already loaded. They never create
        // one.
        if (bannerAdLoader != null) {
            bannerAdLoader.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (bannerAdLoader != null) {
            bannerAdLoader.resume();
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        if (bannerAdLoader != null) {
            bannerAdLoader.destroy();
            bannerAdLoader = null;
        }
        super.onStop();
    }

    /**
     * Unlike CardRewardDialog.loadAd, this neither rejects an empty key nor moves any view.
     * Builder.show only calls it with a non-empty tag.
     */
    public final void loadAd(String adKey) {
        if (bannerAdLoader == null) {
            bannerAdLoader = new BannerAdController();
        }
        bannerAdLoader.loadBanner(getOwnerActivity(), adLayout, bannerContainer, adKey, null);
    }

    /**
     * Collects display settings and applies them all at once in show, so a dialog can be described
     * without touching views. Defaults make the dialog closable by back press and outside touch,
     * with white text, title size 18, content size 15 and button size 12, and with bt_huangse_s
     * behind confirm and bt_hui_s behind cancel.
     */
    public static class Builder {
        public CharSequence title;
        public String adTag;
        public CharSequence content;
        public CharSequence confirmText;
        public CharSequence cancelText;
        public int titleColor;
        public float titleSize;
        public int contentColor;
        public float contentSize;
        public int cancelColor;
        public int confirmColor;
        /**
         * Boxed so that null means the layout's own content gravity is kept.
         */
        public Integer gravity;
        public DialogCallback listener;
        public View customView;
        public boolean canceledOnTouchOutside;
        public boolean cancelable;
        public int confirmBackground;
        public float cancelSize;
        public float confirmSize;
        public int cancelBackground;

        public Builder() {
            canceledOnTouchOutside = true;
            cancelable = true;
            // One white color value is reused for all four text colors.
            int white = AppGlobals.getColorById(com.zhang.library.common.R.color.white);
            titleColor = white;
            cancelColor = white;
            confirmColor = white;
            contentColor = white;
            // These sizes go to TextView.setTextSize(float), which reads them as scaled pixels.
            titleSize = 18f;
            contentSize = 15f;
            cancelSize = 12f;
            confirmSize = 12f;
            confirmBackground = R.mipmap.bt_huangse_s;
            cancelBackground = R.mipmap.bt_hui_s;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public Builder setTitleText(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setContentText(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder setConfirmText(CharSequence confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder setCancelText(CharSequence cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setListener(DialogCallback listener) {
            this.listener = listener;
            return this;
        }

        public Builder setTitleSize(float titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        // In exit mode the dialog can't be closed by back press or an outside touch
        public Builder setExitMode(boolean isExit) {
            cancelable = !isExit;
            canceledOnTouchOutside = !isExit;
            // This also overwrites any cancel text set earlier, so a custom label must be set with
            // setCancelText after this call.
            cancelText = isExit ? "退出" : "取消";
            return this;
        }

        public Builder setCancelBackground(int cancelBackground) {
            this.cancelBackground = cancelBackground;
            return this;
        }

        public Builder setAdTag(String adTag) {
            this.adTag = adTag;
            return this;
        }

        /**
         * Order matters here. setCustomView runs after setContentText, so a custom view hides the
         * text just set. The cancel flags are applied before show. With an ad tag the banner is
         * loaded; without one the background image is centered. The shown dialog is returned so
         * callers can dismiss it later.
         */
        public MessageDialog show(Activity activity) {
            MessageDialog dialog = new MessageDialog(activity);
            dialog.setTitleText(title).setTitleColor(titleColor).setTitleTextSize(titleSize)
                    .setContentText(content).setContentTextColor(contentColor).setContentTextSize(contentSize)
                    .setCustomView(customView)
                    .setConfirmText(confirmText).setConfirmTextColor(confirmColor).setConfirmTextSize(confirmSize).setConfirmBackground(confirmBackground)
                    .setCancelText(cancelText).setCancelTextColor(cancelColor).setCancelTextSize(cancelSize).setCancelBackground(cancelBackground)
                    .setCallback(listener);
            if (gravity != null) {
                dialog.setContentGravity(gravity);
            }
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.setCancelable(cancelable);
            if (!TextUtils.isEmpty(adTag)) {
                dialog.loadAd(adTag);
            } else {
                dialog.centerBackgroundImage();
            }
            dialog.show();
            return dialog;
        }
    }

    public final void centerBackgroundImage() {
        // Requires bg's parent to be a ConstraintLayout. A vertical bias of 0.5 places the image
        // midway between its top and bottom constraints.
        ConstraintLayout.LayoutParams parentLp = (ConstraintLayout.LayoutParams) bg.getLayoutParams();
        parentLp.verticalBias = 0.5f;
        bg.setLayoutParams(parentLp);
    }
}
