/*
 * Logs the download progress of a download-type banner held by ExpressAdHolder. Only the first
 * active-download callback changes state: it sets the holder's downloading flag, so later progress
 * callbacks skip the log.
 */
package app.ads3;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import app.util.Logger;

public class NativeBannerDownloadListener implements TTAppDownloadListener {
    public final ExpressAdHolder holder;

    public NativeBannerDownloadListener(ExpressAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onIdle() {
        Logger.debug("TTBanner 点击开始下载");
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName,
                                 String appName) {
        // onDownloadActive repeats while the download runs, so the flag lets this branch run once
        // per holder, and nothing in these listeners resets it. This branch logs through
        // Logger.log rather than Logger.debug.
        if (!ExpressAdHolder.isDownloading(holder)) {
            ExpressAdHolder.setDownloading(holder, true);
            Logger.log("下载中，点击暂停");
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        Logger.debug("TTBanner 下载暂停，点击继续");
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        Logger.debug("TTBanner 下载失败，点击重新下载");
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        Logger.debug("TTBanner 点击安装");
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        Logger.debug("TTBanner 安装完成，点击图片打开");
    }
}
