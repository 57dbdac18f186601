/*
 * Builds a centered dialog with a title, content text, and cancel and confirm buttons. The dialog
 * handles both button clicks itself: it dismisses first, then calls the matching Callback method
 * if a callback is set. The setters change texts after construction, because initView has already
 * looked up every view.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import cn.ixsatro.quicklibrary.R;

import app.core2.util.ScreenUtils;
import common.util.TextMovementMethod;

public class MessageDialog extends Dialog implements View.OnClickListener {

    public Context context;
    public TextView cancelView;
    public TextView confirmView;
    public TextView contentView;
    public TextView titleView;
    public View dividerView;
    public Callback callback;

    public MessageDialog(Context context) {
        super(context, R.style.dialog_20);
        this.context = context;
        initView();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }


    public void setCancelText(CharSequence text) {
        cancelView.setText(text);
    }

    public void setConfirmText(CharSequence text) {
        confirmView.setText(text);
    }

    public void setContentText(CharSequence text) {
        contentView.setText(text);
    }

    public void setTitleText(CharSequence text) {
        titleView.setText(text);
    }

    /**
     * The handler dispatches on the clicked view's id; a click from any other view does nothing.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            this.dismiss();
            if (callback != null) {
                callback.onCancel();
            }
        } else if (id == R.id.tv_confirm) {
            this.dismiss();
            if (callback != null) {
                callback.onConfirm();
            }
        }
    }

    public final void initView() {
        setContentView(R.layout.dialog_title2);
        // The back key and outside touches do not close the dialog, so users close it through the
        // two buttons.
        setCancelable(false);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams wl = this.getWindow().getAttributes();
        wl.gravity = Gravity.CENTER;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The width is 80 percent of the screen, for example 864 pixels on a 1080-pixel-wide
        // screen.
        wl.width = (int) (ScreenUtils.getScreenWidth(context) * 0.8);
        getWindow().setAttributes(wl);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        cancelView = findViewById(R.id.tv_cancel);
        confirmView = findViewById(R.id.tv_confirm);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        // The content view gets a custom movement method built from the context, so touch handling
        // in its text goes through that class.
        contentView.setMovementMethod(new TextMovementMethod(context));
        dividerView = findViewById(R.id.tv_divider);
    }

    public void setContentVisibility(int visibility) {
        contentView.setVisibility(visibility);
    }

    public interface Callback {
        void onConfirm();

        void onCancel();
    }

    /**
     * Callback base for callers that only handle confirm: onCancel does nothing and onConfirm
     * stays abstract.
     */
    public static abstract class EmptyCallback implements Callback {

        @Override
        public void onCancel() {
            return;
        }
    }
}
