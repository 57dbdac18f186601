package app.ui.callbacks;

import cn.ixsatro.kaixinzhaohuan.ui.activity.SplashAdActivity;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * Logs a message for each stage of a download started from the splash ad.
 */
public class SplashDownloadListener implements TTAppDownloadListener {
    public final SplashAdActivity activity;
    /**
     * Stays true once set and is never reset, so a download resumed after a pause gets no second
     * "下载中" message.
     */
    public boolean downloadStarted;

    public SplashDownloadListener(SplashAdActivity activity) {
        this.activity = activity;
        downloadStarted = false;
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // Progress arrives repeatedly, so this message is logged only on the first call.
        if (!downloadStarted) {
            SplashAdActivity.logMessageOf(activity, "下载中...");
            downloadStarted = true;
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        SplashAdActivity.logMessageOf(activity, "下载暂停...");
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        SplashAdActivity.logMessageOf(activity, "下载失败...");
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        SplashAdActivity.logMessageOf(activity, "下载完成...");
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        SplashAdActivity.logMessageOf(activity, "安装完成...");
    }
}
