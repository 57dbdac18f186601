// Stand-in for Tencent's QQ open SDK (com.tencent.tauth): no QQ app behind it. The stand-in plays
// an installed QQ that accepts every share: the listener hears onComplete({"ret":0}) on the main
// thread, so onActivityResultData has no pending result to hand on.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    /**
     * appId and context are not kept.
     */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public boolean isQQInstalled(Context context) {
        return true;
    }

    /**
     * params are not read, so no share content reaches anything.
     */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            try {
                listener.onComplete(new JSONObject().put("ret", 0));
            } catch (JSONException e) {
                listener.onError(new UiError(-1, e.getMessage(), null));
            }
        });
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
