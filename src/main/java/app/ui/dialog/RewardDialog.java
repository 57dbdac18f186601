/*
 * Full-screen reward dialog on a dimmed background: a RecyclerView of reward cards, confirm and
 * cancel buttons, and an optional banner ad. setRewardList or showGoodsReward fills the list and
 * records the first item's small image URL. Confirm and cancel each report to the inherited
 * callback, if one is set, and then dismiss. After confirm, if showAnimation is set,
 * CartAnimDialog opens with the recorded URL. BannerAdController is paused, resumed and destroyed
 * along with the dialog's own lifecycle callbacks.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.BannerAdController;
import app.ui.dialog2.BaseDialog;

import cn.ixsatro.kaixinzhaohuan.data.model.game.CardDto;
import cn.ixsatro.kaixinzhaohuan.data.model.game.CardInfoDto;
import cn.ixsatro.kaixinzhaohuan.data.model.mall.GoodsListVo;
import cn.ixsatro.kaixinzhaohuan.ui.adapter.RewardDetailAdapter;
import cn.ixsatro.quicklibrary.R;

import app.core2.SettingsNavigator;

import java.util.ArrayList;
import java.util.List;

public class RewardDialog extends BaseDialog {

    public ImageView titleImage;
    public RecyclerView contentList;
    public TextView confirmButton;
    public TextView cancelButton;
    public ImageView backgroundImage;
    public View startView;
    public View endView;
    public RelativeLayout bannerContainer;
    public FrameLayout expressContainer;
    /**
     * Created lazily by showExpressAd; destroyed and set to null in onStop, so each lifecycle
     * method first checks it for null.
     */
    public BannerAdController adManager;
    /**
     * Layout managers and the adapter are created on first use; setRewardList switches contentList
     * between the two managers.
     */
    public GridLayoutManager gridLayoutManager;
    public LinearLayoutManager linearLayoutManager;
    public RewardDetailAdapter adapter;
    /**
     * Small image of the first reward, set by setRewardList or showGoodsReward; confirm hands it
     * to CartAnimDialog.
     */
    public String imageUrl;

    /**
     * False unless setShowAnimation turns it on; it decides whether confirm opens the cart
     * animation.
     */
    public boolean showAnimation;

    public RewardDialog(@NonNull Activity context) {
        super(context, R.style.dialog_40);
    }

    @Override
    public int getLayoutId() {
        return cn.ixsatro.kaixinzhaohuan.R.layout.dialog_reward;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void setupWindow(Window window) {
        window.setWindowAnimations(cn.ixsatro.kaixinzhaohuan.R.style.RewardDialogWindowAnim);
        window.setBackgroundDrawableResource(R.color.translucent_60_black);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    public void setConfirmText(CharSequence text) {
        SettingsNavigator.setText(confirmButton, text);
    }

    @Override
    public void initData() {
        titleImage = findViewById(cn.ixsatro.kaixinzhaohuan.R.id.iv_title);
        contentList = findViewById(cn.ixsatro.kaixinzhaohuan.R.id.rv_content);
        confirmButton = findViewById(cn.ixsatro.kaixinzhaohuan.R.id.tv_confirm);
        cancelButton = findViewById(cn.ixsatro.kaixinzhaohuan.R.id.tv_cancel);
        backgroundImage = findViewById(cn.ixsatro.kaixinzhaohuan.R.id.iv_bg);
        startView = findViewById(cn.ixsatro.kaixinzhaohuan.R.id.tv_start);
        endView = findViewById(cn.ixsatro.kaixinzhaohuan.R.id.iv_end);
        // Must come after contentList is found, because setupRecyclerView uses contentList at
        // once.
        setupRecyclerView();
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        expressContainer = findViewById(cn.ixsatro.kaixinzhaohuan.R.id.express_container);
        bannerContainer = findViewById(cn.ixsatro.kaixinzhaohuan.R.id.banner_feed_ad_contain);
    }
    public RewardDetailAdapter getAdapter() {
        if (adapter == null) {
            adapter = new RewardDetailAdapter();
        }
        return adapter;
    }
    /**
     * One column, used only when the list holds exactly one item.
     */
    public GridLayoutManager getGridLayoutManager() {
        if (gridLayoutManager == null) {
            gridLayoutManager = new GridLayoutManager(getOwnerActivity(), 1);
        }
        return gridLayoutManager;
    }
    /**
     * Horizontal and not reversed; the default for zero items or two or more.
     */
    public LinearLayoutManager getLinearLayoutManager() {
        if (linearLayoutManager == null) {
            linearLayoutManager = new LinearLayoutManager(getOwnerActivity(), LinearLayoutManager.HORIZONTAL, false);
        }
        return linearLayoutManager;
    }

    /**
     * Called once from initData, so LeftSpaceDecoration is added a single time; later refills only
     * swap the layout manager.
     */
    public void setupRecyclerView() {
        contentList.setLayoutManager(getLinearLayoutManager());
        contentList.addItemDecoration(new LeftSpaceDecoration(this));
        contentList.setAdapter(getAdapter());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case cn.ixsatro.kaixinzhaohuan.R.id.tv_cancel:
                if (callback != null) {
                    callback.onCancel();
                }
                // The callback runs before dismiss, so it still sees the dialog in its open state.
                dismiss();
                break;
            case cn.ixsatro.kaixinzhaohuan.R.id.tv_confirm:
                if (callback != null) {
                    callback.onConfirm();
                }
                dismiss();
                // Opened after this dialog is dismissed, on the same owner activity, with the
                // first reward's image.
                if(showAnimation) {
                    CartAnimDialog.showCartAnim(getOwnerActivity(), imageUrl);
                }
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Releases the ad and tells the callback before calling super.dismiss().
        if(adManager != null) {
            adManager.destroy();
        }
        if (callback != null) {
            callback.onDismissed(dialog);
        }
        super.dismiss();
    }

    @Override
    public void onPause() {
        if(adManager != null) {
            adManager.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if(adManager != null) {
            adManager.resume();
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        // Setting the field to null makes onPause and onResume skip the ad, and makes a later
        // showExpressAd build a new controller.
        if(adManager != null) {
            adManager.destroy();
            adManager = null;
        }
        super.onStop();
    }

    public void setTitleImage(@DrawableRes int titleImage) {
        this.titleImage.setImageResource(titleImage);
    }

    /**
     * A null or empty list leaves imageUrl unchanged. The adapter's item count sets the layout:
     * one item uses the one-column grid with wrap_content width; two items use the horizontal
     * list, still wrap_content; three or more use the horizontal list with width 0.
     */
    public void setRewardList(List<CardDto> list) {
        if (list != null && !list.isEmpty()) {
            this.imageUrl = list.get(0).getCardInfo().getSmallImageUrl();
        }
        getAdapter().setData(list);
        int size = getAdapter().getItemCount();
        if (size == 1) {
            contentList.setLayoutManager(getGridLayoutManager());
        } else {
            contentList.setLayoutManager(getLinearLayoutManager());
        }
        ViewGroup.LayoutParams lp = contentList.getLayoutParams();
        if (size < 3) {
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            lp.width = 0;
        }
        contentList.setLayoutParams(lp);
    }

    public void setCancelText(CharSequence text) {
        SettingsNavigator.setText(cancelButton, text);
    }
    //设置广告位ID去展示广告
    public void showExpressAd(String adKey) {
        // The cast requires backgroundImage to sit in a ConstraintLayout; a verticalBias of 0
        // moves it from centred to the top to make room for the ad.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) backgroundImage.getLayoutParams();
        //垂直居中->顶部对齐
        //显示广告位时背景图片向上靠
        params.verticalBias = 0;
        backgroundImage.setLayoutParams(params);
        // The controller is reused across calls until onStop clears it.
        if (adManager == null) {
            adManager = new BannerAdController();
        }
        adManager.loadBanner(getOwnerActivity(), expressContainer, bannerContainer, adKey, null);
    }

    /**
     * Wraps one goods item as a single CardDto, so setRewardList picks the one-column grid. Count
     * is tempLuckNum when it is above 1 and 1 otherwise: 0 or 1 gives 1, 3 gives 3. vo must not be
     * null.
     */
    public void showGoodsReward(GoodsListVo vo) {
        List<CardDto> rewards = new ArrayList<>();
        CardDto dto = new CardDto();
        if(vo.tempLuckNum > 1){
            dto.setNum(vo.tempLuckNum);
        } else {
            dto.setNum(1);
        }
        imageUrl = vo.pic;
        CardInfoDto info = new CardInfoDto();
        info.setSmallImageUrl(vo.pic);
        info.setName(vo.goodsName);
        dto.setCardInfo(info);
        rewards.add(dto);
        setRewardList(rewards);
    }

    public void setShowAnimation(boolean showAnimation){
        this.showAnimation = showAnimation;
    }
}
