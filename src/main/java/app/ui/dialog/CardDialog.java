/*
 * Shows a cancelable card dialog with a title, description, image and a "next" button, over a
 * translucent dark window 80% of the screen wide. The views are looked up in initData, so every
 * setter here needs that step to have run before it is called. The next button runs the optional
 * NextListener and then closes the dialog; the close icon only closes it.
 */
package app.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixsatro.kaixinzhaohuan.R;

import app.common.ImageLoaderUtil;

import app.core2.util.ScreenUtils;

import app.ui.dialog2.BaseDialog;

public class CardDialog extends BaseDialog {

    /**
     * Optional; when it is null, the next button just dismisses the dialog.
     */
    public NextListener listener;

    /**
     * These four views stay null until initData assigns them; the setters below dereference them
     * without checks.
     */
    public TextView titleView;
    public TextView descView;
    public ImageView imageView;
    public TextView nextButton;

    public CardDialog(Activity activity) {
        super(activity, R.style.dialog_20);
        setCancelable(true);
    }

    @Override
    public void setupWindow(Window window) {
        window.setBackgroundDrawableResource(cn.ixsatro.quicklibrary.R.color.translucent_60_black);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.CENTER;
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The dialog is 0.8 of the screen width, so a 1080-pixel screen gives 864 pixels; the
        // height wraps the content.
        windowParams.width = (int) (0.8 * ScreenUtils.getScreenWidth(getContext()));
        window.setAttributes(windowParams);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

        findViewById(R.id.iv_close).setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.tv_title);
        descView = (TextView) findViewById(R.id.tv_desc);
        imageView = (ImageView) findViewById(R.id.iv_content);
        nextButton = (TextView) findViewById(R.id.tv_next);
        nextButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // BaseDialog's click handling runs first, before this dialog's own cases.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_next:
                if (listener != null) {
                    // The listener is called before dismiss, while the dialog is still showing.
                    listener.onNext();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setDesc(CharSequence text) {
        descView.setText(text);
    }

    public void setTitleText(CharSequence text) {
        titleView.setText(text);
    }

    public void setImage(String url) {
        ImageLoaderUtil.loadImage(url, imageView);
    }

    /**
     * Replaces any earlier listener; passing null makes the next button only dismiss.
     */
    public void setCallback(NextListener listener) {
        this.listener = listener;
    }

    public void setButtonText(CharSequence text) {
        nextButton.setText(text);
    }

    /**
     * Callback for the next button, registered through setCallback and called once for each tap on
     * that button.
     */
    public interface NextListener {
        void onNext();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cards;
    }
}
