/*
 * Request callback created by AppUtils.downloadImage. It carries the activity, the cache file
 * name, the URL, the watermark and the caller's callback, so ImageLoadTask can save, stamp and
 * deliver the image.
 */
package app.common;

import android.app.Activity;

import com.custom.http.ResponseBean;

import app.dialog.ProgressHelper;
import app.net.ResponseCallback;
import app.core2.task.TaskExecutor;

public final class ImageDownloadCallback implements ResponseCallback {

    public final Activity activity;
    // 由url与水印生成的文件名
    public final String fileName;
    public final String url;
    public final String watermark;

    public final ResponseCallback callback;

    public ImageDownloadCallback(Activity activity, String fileName, String url, String watermark, ResponseCallback callback) {
        this.activity = activity;
        this.fileName = fileName;
        this.url = url;
        this.watermark = watermark;
        this.callback = callback;
    }

    @Override
    public void onFailure(Object data) {
        ProgressHelper.dismissProgressSafely();
        // The body arrives here as the download stream and is handed to ImageLoadTask on
        // TaskExecutor; onResponse only dismisses progress.
        TaskExecutor.getInstance().execute(new ImageLoadTask(this, data));
    }

    @Override
    public void onResponse(ResponseBean responseBean) {
        ProgressHelper.dismissProgressSafely();
    }

}
