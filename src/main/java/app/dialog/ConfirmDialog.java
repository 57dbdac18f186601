/*
 * Builds a centered yes/no dialog whose confirm and cancel views are wired in the constructor to
 * YesClickListener and NoClickListener. Those listeners read this dialog's callbacks, listener and
 * dismiss flag through the static accessors. The constructor inflates the layout before initView,
 * because initView sizes the window and looks up every view by id from that layout. Callers assign
 * the public callback fields or a Listener, then show the dialog, for example through
 * showIfActivityAlive.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import cn.ixsatro.quicklibrary.R;

import app.core2.util.ScreenUtils;

public class ConfirmDialog extends Dialog {

    public Context context;
    public Listener listener;
    public ActionCallback yesCallback;
    public ActionCallback noCallback;
    public TextView cancelView;
    public TextView confirmView;
    public TextView contentView;
    public TextView titleView;
    /**
     * YesClickListener reads this flag; when it is false, a confirm click runs the callbacks but
     * leaves the dialog open.
     */
    public boolean dismissOnConfirm = true;

    public ConfirmDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
        setContentView(R.layout.dialog_yn);
        setCancelable(true);
        initView();
    }

    public final void initView() {
        WindowManager.LayoutParams wl = this.getWindow().getAttributes();
        wl.gravity = Gravity.CENTER;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The width is 88 percent of the screen, so a 1080-pixel-wide screen gives 950.4, which
        // the cast truncates to 950 pixels.
        wl.width = (int) (ScreenUtils.getScreenWidth(context) * 0.88);
        this.getWindow().setAttributes(wl);
        confirmView = findViewById(R.id.tv_confirm);
        confirmView.setOnClickListener(new YesClickListener(this));
        cancelView = findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(new NoClickListener(this));
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
    }

    public void setTitleText(String text) {
        this.titleView.setText(text);
    }

    /**
     * The dialog shows only when the context is an Activity that is not finishing; any other
     * context, including null, means it is never shown.
     */
    public void showIfActivityAlive() {
        if (context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing()) {
                show();
            }
        }
    }


    /**
     * These static accessors are how the click listeners reach the dialog's state.
     */
    public static ActionCallback getYesCallback(ConfirmDialog dialog) {
        return dialog.yesCallback;
    }

    public static Listener getListener(ConfirmDialog dialog) {
        return dialog.listener;
    }

    public static ActionCallback getNoCallback(ConfirmDialog dialog) {
        return dialog.noCallback;
    }

    public static boolean isDismissOnConfirm(ConfirmDialog dialog) {
        return dialog.dismissOnConfirm;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setConfirmText(String text) {
        this.confirmView.setText(text);
    }

    public void setDialogCancelable(boolean cancelable) {
        setCancelable(cancelable);
    }


    public interface ActionCallback {
        void onAction();
    }

    public interface Listener {
        void onConfirm();

        void onCancel();
    }

}
