/*
 * Keeps RewardVideoManager's downloading flag in step with the download callbacks of one loaded
 * reward video, and logs a user-facing hint for each state. The flag lives on the manager, reached
 * through the load listener, so it is shared by every callback for that manager.
 */
package app.ads3;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import app.util.Logger;

/**
 * Attached to each loaded reward video. It keeps the manager's downloading flag in step with the
 * SDK's download callbacks and logs a hint for each download state.
 */
public class RewardVideoDownloadListener implements TTAppDownloadListener {
    /**
     * Held only to reach loadListener.manager, which owns the flag.
     */
    public final RewardVideoLoadListener loadListener;

    public RewardVideoDownloadListener(RewardVideoLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onIdle() {
        // Clearing the flag here lets the next active callback log the "downloading" hint again.
        // The paused, failed, finished and installed callbacks leave the flag unchanged.
        RewardVideoManager.setDownloading(loadListener.manager, false);
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // Every progress callback goes to the debug log under the tag "DML", whatever the flag's
        // state.
        Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
        // Progress callbacks repeat while the download runs. Only the first one after the flag is
        // cleared sets it and logs the hint; later ones go only to the debug log.
        if (!RewardVideoManager.isDownloading(loadListener.manager)) {
            RewardVideoManager.setDownloading(loadListener.manager, true);
            Logger.log("下载中，点击下载区域暂停");
        }
    }

    /**
     * The flag stays set, so when the download resumes the next active callback does not repeat
     * the downloading hint.
     */
    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
        Logger.log("下载暂停，点击下载区域继续");
    }

    /**
     * The flag is left set here too, so a retried download logs no new downloading hint until
     * onIdle clears it.
     */
    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
        Logger.log("下载失败，点击下载区域重新下载");
    }

    /**
     * Has no effect on the flag, only the two logs.
     */
    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
        Logger.log("下载完成，点击下载区域重新下载");
    }

    /**
     * Also leaves the flag as it is; only onIdle resets it.
     */
    @Override
    public void onInstalled(String fileName, String appName) {
        Log.d("DML", "onInstalled==,fileName=" + fileName + ",appName=" + appName);
        Logger.log("安装完成，点击下载区域打开");
    }
}
