/*
 * Runnable that shows the error description from a RequestCallback's response bean as a toast. It
 * reads the text and the toast flag at run time and skips null or empty text.
 */
package app.api.request;

import android.text.TextUtils;

import app.core2.util.ToastUtil;
import app.core.AppGlobals;

/**
 * 错误提示
 *
 */
public class ErrorToastTask implements Runnable{
    public final RequestCallback owner;
    public ErrorToastTask(RequestCallback owner){
        this.owner = owner;
    }
    @Override
    public void run() {
        String text = RequestCallback.getResponseBean(owner).getErrorDesc();
        if (!TextUtils.isEmpty(text) && RequestCallback.isShowToast(owner)){
            ToastUtil.show(AppGlobals.getAppContext(),text);
        }
    }

}
