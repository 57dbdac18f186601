/*
 * Logs the download progress of a download-type banner held by BannerAdHolder. Only the first
 * active-download callback changes state: it sets the holder's downloading flag, so later progress
 * callbacks skip the log.
 */
package app.ads3;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import app.util.Logger;

public class BannerAdDownloadListener implements TTAppDownloadListener {
    public final BannerAdHolder holder;

    public BannerAdDownloadListener(BannerAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onIdle() {
        Logger.debug("TTbanner 点击开始下载");
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // onDownloadActive is called again and again while the download runs. The flag lets this
        // branch run once per holder, since nothing in these listeners sets it back to false.
        if (!BannerAdHolder.isDownloading(holder)) {
            BannerAdHolder.setDownloading(holder, true);
            Logger.debug("TTbanner 下载中，点击暂停");
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        Logger.debug("TTbanner 下载暂停，点击继续");
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        Logger.debug("TTbanner 下载失败，点击重新下载");
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        Logger.debug("TTbanner 点击安装");
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        Logger.debug("TTbanner 安装完成，点击图片打开");
    }
}
