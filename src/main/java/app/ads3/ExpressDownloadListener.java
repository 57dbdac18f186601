/*
 * Logs download progress of a download-type interstitial ad. Its only state change is the loader's
 * downloading flag.
 */
package app.ads3;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import app.util.Logger;

public class ExpressDownloadListener implements TTAppDownloadListener {
    public final ExpressAdLoader loader;

    public ExpressDownloadListener(ExpressAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onIdle() {
        Logger.log("点击开始下载");
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String name, String appName) {
        // The flag makes the active message log once per loader: later progress calls find it true
        // and skip. Nothing here sets it back to false, so a paused-then-resumed download logs no
        // further active message.
        if (!ExpressAdLoader.isDownloading(loader)) {
            ExpressAdLoader.setDownloading(loader, true);
            Logger.log("下载中，点击暂停");
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String name, String appName) {
        Logger.log("下载暂停，点击继续");
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String name, String appName) {
        Logger.log("下载失败，点击重新下载");
    }

    @Override
    public void onDownloadFinished(long totalBytes, String name, String appName) {
        Logger.log("点击安装");
    }

    @Override
    public void onInstalled(String name, String appName) {
        Logger.log("安装完成，点击图片打开");
    }
}
