/*
 * Singleton wrapper around the Tencent QQ SDK for sharing a web page or a local image to QQ. init
 * must run first, because both share methods use tencent directly. shareWebPage keeps its listener
 * in a field, so onActivityResult can pass the share result back to it. shareImage hands its
 * listener straight to the SDK and does not store it. Both return after a toast when QQ is not
 * installed.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import app.core2.util.AppExit;
import app.core2.util.ToastUtil;

public class QqShareHelper {
    public IUiListener listener;
    public static final QqShareHelper INSTANCE = new QqShareHelper();
    public Tencent tencent;

    public static QqShareHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        if (tencent == null) {
            // Created only once; later calls keep the first instance.
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (tencent != null) {
            // Forwards the activity result to the SDK with the stored listener, which is null
            // after clearListener or before any shareWebPage call.
            Tencent.onActivityResultData(requestCode, resultCode, data, listener);
        }
    }

    public void shareWebPage(Activity activity, String title, String summary, String url, String imageUrl, IUiListener listener) {

        if (!tencent.isQQInstalled(activity)) {
            ToastUtil.show("您未安装QQ哦");
            return;
        }
        this.listener = listener;
        Bundle params = new Bundle();
        params.putString("title", title);//标题
        params.putString("summary", summary);
        params.putString("targetUrl", url);
        params.putString("imageUrl", imageUrl);
        params.putString("appName", AppExit.getAppName(activity));
        tencent.shareToQQ(activity, params, this.listener);
    }

    public void shareImage(Activity activity, String encodeImagePath, IUiListener listener) {
        if (!tencent.isQQInstalled(activity)) {
            ToastUtil.show("您未安装QQ哦");
            return;
        }
        // This listener is not stored, so onActivityResult forwards results to whatever listener
        // shareWebPage last set.
        Bundle params = new Bundle();
        params.putString("imageLocalUrl", encodeImagePath);
        params.putString("appName", AppExit.getAppName(activity));
        params.putInt("req_type", 5);
        params.putInt("cflag", 2);
        tencent.shareToQQ(activity, params, listener);
    }

    public void clearListener(){
        this.listener = null;
    }
}
