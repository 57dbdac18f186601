/*
 * Full-screen, transparent dialog that imitates adding an item to a shopping cart. showCartAnim
 * creates the dialog, stores the image URL and shows it, then posts a FlyAnimationTask to the main
 * handler 500 ms later. playFlyAnimation builds an AnimManager that flies the URL's image from a
 * given view to endImage along a big-circle path in 1500 ms. AnimCallback hides startImage when
 * the flight starts and bounces endImage when it lands, and AnimEndDismisser dismisses the dialog
 * after the bounce.
 */
package app.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.common.ImageLoaderUtil;
import app.core.AppGlobals;
import app.ui.dialog2.BaseDialog;

import cn.ixsatro.quicklibrary.R;
import cn.third.shoppinganim.AnimManager;

/**
 * 模仿购物车动画的dialog
 */

public class CartAnimDialog extends BaseDialog {

    /**
     * Bound in initData from iv_start and iv_end; AnimCallback hides the first and bounces the
     * second.
     */
    public ImageView startImage;
    public ImageView endImage;

    /**
     * The most recently built flight animation; it is replaced on each playFlyAnimation call.
     */
    public AnimManager animManager;
    /**
     * Passed to AnimManager as the image to fly; set through setImageUrl.
     */
    public String imageUrl;

    public CartAnimDialog(@NonNull Activity context) {
        super(context, R.style.dialog_40);
    }

    @Override
    public int getLayoutId() {
        return cn.ixsatro.kaixinzhaohuan.R.layout.dialog_shoppingcart_anim;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void setupWindow(Window window) {
        // Match-parent width and height with a transparent background, so only the layout's own
        // views cover the screen.
        window.setWindowAnimations(cn.ixsatro.kaixinzhaohuan.R.style.RewardDialogWindowAnim);
        window.setBackgroundDrawableResource(com.zhang.library.common.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    @Override
    public void initData() {
        // Runs after the layout is set, so the two ImageViews exist only from here on.
        startImage = findViewById(cn.ixsatro.kaixinzhaohuan.R.id.iv_start);
        endImage = findViewById(cn.ixsatro.kaixinzhaohuan.R.id.iv_end);
    }

    public final void showWithDelay() {
        show();
        //显示500毫秒后再播放飞行动画
        AppGlobals.getMainHandler().postDelayed(new FlyAnimationTask(this), 500);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    /**
     * Does nothing when view is null; otherwise the flight starts at that view and ends at
     * endImage.
     */
    public void playFlyAnimation(View view) {
        if (view != null) {
            final ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(cn.ixsatro.kaixinzhaohuan.R.mipmap.hecheng_7);
            AnimManager.Builder builder = new AnimManager.Builder();
            // The flight uses the activity that owns this dialog.
            builder.setActivity(getOwnerActivity());
            builder.setDuration(1500);                //设置动画时长
            builder.setAnimModule(AnimManager.AnimModule.BIG_CIRCLE);   //设置动画方式
            builder.setStartView(view);     //设置起始点
            builder.setEndView(endImage);      //设置目标点

            //设置开始和结束监听
            builder.setListener(new AnimCallback(this));
            builder.setImageUrl(imageUrl);
            animManager = builder.build();
            animManager.startAnimation();
        }
    }


    /**
     * Entry point: the URL is stored before showing, so the delayed flight that follows can use
     * it.
     */
    public static void showCartAnim(Activity activity, String imageUrl) {
        CartAnimDialog animDialog = new CartAnimDialog(activity);
        animDialog.setImageUrl(imageUrl);
        animDialog.showWithDelay();
    }

    /**
     * Stores the URL for the flight and also loads it into startImage through ImageLoaderUtil.
     */
    public final void setImageUrl(String url) {
        this.imageUrl = url;
        ImageLoaderUtil.loadImage(url, startImage);
    }

}
