package net.rentarex;

import android.text.TextUtils;

import app.core2.util.ToastUtil;

public class RestErrorToastRunnable implements Runnable {
    public final HttpCallback owner;

    public RestErrorToastRunnable(HttpCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Reads the shared response at run time. Nothing is shown for an empty description or when
        // toasts are off.
        String errorDesc = HttpCallback.getResponse(owner).getErrorDesc();
        if (!TextUtils.isEmpty(errorDesc) && HttpCallback.isShowError(owner)) {
            ToastUtil.show(errorDesc);
        }
    }
}
