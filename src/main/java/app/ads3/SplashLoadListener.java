/*
 * Turns the SDK's splash-ad load results into the ResponseCallback passed in by
 * AdCallbacks.loadSplashAd. An error, a timeout or a null ad each give onResponse(null), while a
 * loaded ad is handed to onFailure. Errors and timeouts are also reported together with the code
 * id.
 */
package app.ads3;

import androidx.annotation.MainThread;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import app.common.AppUtils;
import app.util.Logger;
import app.net.ResponseCallback;
import app.report.ReportLogger;

public final class SplashLoadListener implements TTAdNative.SplashAdListener {
    public final ResponseCallback callback;
    public final String codeId;

    public SplashLoadListener(ResponseCallback callback, String codeId) {
        this.callback = callback;
        this.codeId = codeId;
    }

    @MainThread
    @Override
    public void onError(int code, String message) {
        Logger.debug("loadTTSplashAd onError" + message);
        if (callback != null) {
            callback.onResponse(null);
        }
        AppUtils.showToastUnlessDebug("穿山甲开屏广告加载失败 " + message);
        ReportLogger.reportTtadError("开屏广告加载失败 " + message + ",code=" + code + ",id="+codeId);
    }

    @MainThread
    @Override
    public void onTimeout() {
        // Runs when the 3000 ms limit that loadSplashAd passes goes by without a result.
        Logger.debug("loadTTSplashAd 开屏广告加载超时");
        if (callback != null) {
            callback.onResponse(null);
        }
        ReportLogger.reportTtadError("开屏广告加载超时 ,id="+codeId);
    }

    @MainThread
    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        Logger.debug("loadTTSplashAd 开屏广告请求成功");
        // A null ad is answered like a failure but, unlike the error and timeout cases, is not
        // reported.
        if (ad == null) {
            if (callback != null) {
                callback.onResponse(null);
            }
            return;
        }
        if (callback != null) {
            callback.onFailure(ad);
        }
    }
}
