/*
 * Keeps a locally extracted copy of an offline web package up to date. requestConfig fetches a
 * ConfigDto, and downloadIfNewer compares its updatedTime with the value stored under a fixed
 * preference key. If the config is newer, the package is downloaded into the Download directory.
 * On success a background thread clears localWeb, untars the archive into it and only then stores
 * the new time, so a failed extraction is retried on the next check.
 */
package app.offline;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import cn.third.web.model.ConfigDto;

import app.core2.util.ApkDownloader;
import app.core2.util.GzipUtils;
import app.util.Logger;
import core.util.SpHelper;
import app.core2.util.StorageUtils;

import net.rentarex.HttpDownloader;
import net.rentarex.RequestBuilder;

import java.io.File;
import java.io.IOException;

public class OfflineCacheManager {


    private static final OfflineCacheManager instance = new OfflineCacheManager();

    public static OfflineCacheManager getInstance() {
        return instance;
    }


    public void requestConfig(Context context, String apiUrl) {
        RequestBuilder builder = RequestBuilder.create();
        builder.setBaseUrl(apiUrl);
        builder.setResponseType(new ConfigTypeToken(this).getType());
        builder.setRequestTag(context.toString());
        builder.setCallback(new ConfigLoadCallback(this, context));
        builder.executeUrl();
    }


    void downloadIfNewer(Context context, ConfigDto data) {
        if (data == null) return;
        long lastUpdatedAt = SpHelper.getLong(context, "lastOfflineVersionTimeKey_4");
        // Equal times count as up to date: a stored 120 against an updatedTime of 120 skips, while
        // 120 against 121 downloads.
        if (lastUpdatedAt >= data.updatedTime) {
            Logger.log("no new version project: " + data.projectUrl + ",updatedAt: " + data.updatedTime);
            return;
        }
        downloadFile(context, data, "lastOfflineVersionTimeKey_4");
    }

    private String getDownloadDir(Context context, ConfigDto config) {
        return StorageUtils.getDir(context, "Download");
    }

    private String getWebRootDir(Context context) {
        return StorageUtils.getDir(context, "localWeb");
    }

    private String getWebCacheDir(Context context, ConfigDto config) {
        return StorageUtils.getDir(context, "localWeb");
    }

    private String getLocalFilePath(Context context, ConfigDto config) {
        String downloadDir = getDownloadDir(context, config);
        Uri fileUri = Uri.parse(config.projectUrl);
        // The file name is the URL's last path segment: a project URL ending in web.tar.gz maps to
        // Download/web.tar.gz. Two URLs with the same last segment therefore share one file.
        String localPath = downloadDir + File.separator + fileUri.getLastPathSegment();
        File file = new File(localPath);
        // An empty placeholder is created up front; an IOException here is only logged, and the
        // path is still returned.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                Logger.error(e);
            }
        }
        return localPath;
    }


    private void downloadFile(Context context, ConfigDto data, String key) {
        if (TextUtils.isEmpty(data.projectUrl)) return;
        Logger.log("downloadH5Cache project: " + data.projectUrl + ",updatedAt: " + data.updatedTime);
        String localPath = getLocalFilePath(context, data);
        ApkDownloader.clearDir(localPath);
        HttpDownloader.getInstance().download(data.projectUrl, localPath, new DownloadCallback(this, context, data, localPath, key));
    }

    void handleDownloadSuccess(Context context, ConfigDto data, String localPath, String key) {
        Logger.log("onDownloadSuccess: " + data.projectUrl + " ,version: " + data.updatedTime);
        String cacheDir = getWebCacheDir(context, data);
        // The cache and root directories both resolve to localWeb, so this clears the very
        // directory the archive is then extracted into.
        ApkDownloader.clearDir(new File(cacheDir));
        String dstDir = getWebRootDir(context);
        boolean result = GzipUtils.untarGZip(new File(localPath), dstDir);
        Logger.log("untarGZip: " + data.projectUrl + " ,version: " + data.updatedTime + ",result:" + result + ",dstDir: " + dstDir + ",dstDirPath: " + cacheDir);
        if (result) SpHelper.putLong(context, key, data.updatedTime);
    }


}
