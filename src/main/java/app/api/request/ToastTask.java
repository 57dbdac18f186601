/*
 * Runnable that shows a fixed message as a toast using the application context. It does so only if
 * the message is neither null nor empty and the owner still allows toasts when the task runs.
 */
package app.api.request;

import android.text.TextUtils;

import app.core2.util.ToastUtil;
import app.core.AppGlobals;

/**
 * 提示任务
 *
 */
public class ToastTask implements Runnable{
    public final RequestCallback owner;
    public final String message;
    public ToastTask(RequestCallback owner,String message){
        this.owner = owner;
        this.message = message;
    }
    @Override
    public void run() {
        if (!TextUtils.isEmpty(message) && RequestCallback.isShowToast(owner)){
            ToastUtil.show(AppGlobals.getAppContext(),message);
        }
    }
}
