/*
 * Runnable that hands a finished download's context, config, path and key to
 * handleDownloadSuccess.
 */
package app.offline;

class DownloadTask implements Runnable {

    private final DownloadCallback callback;

    public DownloadTask(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.manager.handleDownloadSuccess(callback.context, callback.dto, callback.localPath, callback.versionKey);
    }
}
