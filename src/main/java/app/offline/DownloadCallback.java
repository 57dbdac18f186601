/*
 * Download listener for one offline package that carries the context, config, local path and
 * version key needed after the download. Its fields are package-private so DownloadTask can read
 * them.
 */
package app.offline;

import android.content.Context;

import cn.third.web.model.ConfigDto;

import app.util.Logger;

import net.rentarex.download.DownloadListener;

class DownloadCallback implements DownloadListener {

    final Context context;
    final ConfigDto dto;
    final String versionKey;
    final String localPath;
    final OfflineCacheManager manager;

    public DownloadCallback(OfflineCacheManager manager, Context context, ConfigDto dto, String localPath, String key) {
        this.manager = manager;
        this.context = context;
        this.dto = dto;
        this.localPath = localPath;
        this.versionKey = key;
    }


    @Override
    public void onProgress(int progress) {
        Logger.log("onDownloading progress: " + progress);
    }

    @Override
    public void onSuccess() {
        // Extraction runs on a newly started thread, not inside this callback. On failure the
        // download is only logged, the stored version stays unchanged and a later check retries.
        new Thread(new DownloadTask(this)).start();
    }

    @Override
    public void onFailed() {
        Logger.log("onDownloadFailed updatedAt: " + dto.updatedTime + ",fileUrl" + dto.projectUrl);
    }
}
