/*
 * FileDownloadCallback calls onProgress during the copy, then exactly one of onSuccess or
 * onFailed.
 */
package net.rentarex.download;

/**
 * 文件下载监听, called on the download thread.
 */
public interface DownloadListener {
    void onProgress(int progress);

    void onSuccess();

    void onFailed();
}
