/*
 * Tracks a single loading dialog in a static field. Showing builds the dialog, shows it, fills its
 * hint text and returns that text view. Dismissal runs at once while the app is exiting. Otherwise
 * it is posted to a handler, using postSafely when that handler is a GuardedHandler.
 */
package app.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.TextView;

import cn.ixsatro.quicklibrary.R;

import app.core.AppGlobals;
import app.core2.util.AppExit;
import app.util.Logger;
import app.list.GuardedHandler;

public class ProgressHelper {

    /// 这里只有一个进度条，所以使用静态对象
    public static ProgressDialog progressDialog;

    public static void dismissProgressDialog() {
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (IllegalArgumentException ie) {
                Logger.error(ie);
            }

        }
        // The field is cleared even if dismiss threw, so the next show builds a fresh dialog.
        progressDialog = null;
    }

    /**
     * 取消正在显示的等待框
     */
    public static void dismissProgressSafely() {
        if (AppExit.isExiting()) {
            dismissProgressDialog();
        } else {
            Handler handler = AppGlobals.getMainHandler();
            // If there is no main handler, nothing is dismissed.
            if (handler == null) return;
            if (handler instanceof GuardedHandler) {
                ((GuardedHandler) handler).postSafely(new DismissProgressTask());
            } else {
                handler.post(new DismissProgressTask());
            }
        }
    }

    public static TextView showProgress(Context context, boolean cancelable) {
        return showProgressWithText(context, cancelable, context.getString(R.string.requesting));
    }

    public static TextView showProgressWithText(Context context, boolean cancelable, String text) {
        TextView textView = null;
        if (context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            // A finishing activity gets no dialog and a null result.
            if (activity.isFinishing()) return textView;
        }
        try {
            // With a null handler, this call dismisses only while the app is exiting. Otherwise it
            // returns, and an existing dialog stops the creation below, so the method returns
            // null.
            dismissProgressOnHandler(null);
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(context, R.style.DialogPrgressLoading);
                // The loading layout is set after show, because showing runs the dialog's own
                // setup, which would otherwise install its default layout over this one.
                progressDialog.show();
                progressDialog.setContentView(R.layout.dialog_loading);
                progressDialog.setCancelable(cancelable);
                textView = progressDialog.findViewById(R.id.processhint);
                textView.setText(text);
                return textView;
            }
        } catch (Exception e) {
            // Any failure while building logs the error, drops the half-built dialog and ends in a
            // null result.
            Logger.error(e);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
        return null;
    }


    public static void dismissProgressOnHandler(Handler handler) {
        if (AppExit.isExiting()) {
            dismissProgressDialog();
        } else {
            if (handler == null) return;
            if (handler instanceof GuardedHandler) {
                ((GuardedHandler) handler).postSafely(new DismissProgressTask());
            } else {
                handler.post(new DismissProgressTask());
            }
        }
    }
}
