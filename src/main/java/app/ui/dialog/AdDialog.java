/*
 * Shows a cancelable, transparent-backed dialog that holds one ad image and a close button, built
 * from a ResourceSiteListVo. showAd creates the dialog, binds the item and shows it. initData
 * looks up the views and routes both clicks to onClick. Tapping the image runs the item's own
 * click action with the owner activity and then closes the dialog; tapping close only closes it.
 */
package app.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.data.model.mall.ResourceSiteListVo;

import app.common.ImageLoaderUtil;

import app.core2.util.ScreenUtils;

import app.ui.dialog2.BaseDialog;

public class AdDialog extends BaseDialog {

    /**
     * Assigned only in initData; bindData loads the ad picture into it.
     */
    public ImageView contentImage;

    /**
     * Item whose click action the image tap runs; null until bindData is called.
     */
    public ResourceSiteListVo item;

    public AdDialog(Activity activity) {
        super(activity, R.style.dialog_20);
        setCancelable(true);
    }

    @Override
    public void setupWindow(Window window) {
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.CENTER;
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Width is 70% of the screen. For example, a 1080-pixel-wide screen gives a 756-pixel
        // dialog, while the height wraps the content.
        windowParams.width = (int) (0.7 * ScreenUtils.getScreenWidth(getOwnerActivity()));
        window.setAttributes(windowParams);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {

        contentImage = (ImageView) findViewById(R.id.iv_content);

        findViewById(R.id.iv_close).setOnClickListener(this);
        contentImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_content:
                if (item != null) {
                    // A null item skips the action, but the dialog still dismisses.
                    item.onClick(getOwnerActivity());
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public static void showAd(Activity activity, ResourceSiteListVo item) {
        AdDialog dialog = new AdDialog(activity);
        dialog.bindData(item);
        dialog.show();
    }

    /**
     * Stores the item for the click handler and loads item.pic into contentImage. The item must be
     * non-null, and contentImage must already have been assigned by initData.
     */
    public final void bindData(ResourceSiteListVo item) {
        this.item = item;
        ImageLoaderUtil.loadImage(item.pic, contentImage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_ad;
    }
}
