/*
 * Logs download progress of the app offered by a full-screen video ad and keeps the loader's
 * downloading flag current. It reaches that loader through its load listener. Each callback logs
 * the raw byte counts and names, then a status message through FullScreenVideoLoader.logMessage.
 */
package app.ads3;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import app.util.Logger;

public class FullScreenVideoDownloadListener implements TTAppDownloadListener {
    public final FullScreenVideoLoadListener loadListener;

    public FullScreenVideoDownloadListener(FullScreenVideoLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onIdle() {
        // Idle resets the flag, so the next active callback logs its status message again.
        FullScreenVideoLoader.setDownloading(loadListener.loader, false);
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String name, String appName) {
        Logger.log("onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + name + ",appName=" + appName);
        // The status line is logged only on the first active callback after idle or on a fresh
        // loader. For example, progress at 10, 20 and 30 bytes logs it once, at 10.
        if (!FullScreenVideoLoader.isDownloading(loadListener.loader)) {
            FullScreenVideoLoader.setDownloading(loadListener.loader, true);
            FullScreenVideoLoader.logMessage(loadListener.loader, "下载中，点击下载区域暂停");
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String name, String appName) {
        Logger.log("onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + name + ",appName=" + appName);
        FullScreenVideoLoader.logMessage(loadListener.loader, "下载暂停，点击下载区域继续");
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String name, String appName) {
        Logger.log("onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + name + ",appName=" + appName);
        FullScreenVideoLoader.logMessage(loadListener.loader, "下载失败，点击下载区域重新下载");
    }

    @Override
    public void onDownloadFinished(long totalBytes, String name, String appName) {
        Logger.log("onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + name + ",appName=" + appName);
        FullScreenVideoLoader.logMessage(loadListener.loader, "下载完成，点击下载区域重新下载");
    }

    @Override
    public void onInstalled(String name, String appName) {
        Logger.log("onInstalled==,fileName=" + name + ",appName=" + appName);
        FullScreenVideoLoader.logMessage(loadListener.loader, "安装完成，点击下载区域打开");
    }
}
