/*
 * Runs on TaskExecutor for one finished download. It writes the stream to file and looks up the
 * recorded path, then decodes the file. A QR watermark is stamped when one was given, and the
 * bitmap is posted back through BitmapDeliverTask.
 */
package app.common;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.InputStream;

import app.core.AppGlobals;
import kit.common.image.BitmapUtil;
import app.core2.util.ApkDownloader;

public class ImageLoadTask implements Runnable {

    public final Object stream;

    public final ImageDownloadCallback owner;

    public ImageLoadTask(ImageDownloadCallback owner, Object stream) {
        this.owner = owner;
        this.stream = stream;
    }

    @Override
    public void run() {
        AppUtils.saveStreamToFile(owner.activity, owner.fileName, owner.url, (InputStream) stream);

        String path = AppPrefs.decrypt(owner.activity, owner.fileName);
        // When no file exists at the recorded path, nothing is posted and the caller's callback is
        // never invoked.
        if (ApkDownloader.isFileExists(path)) {
            Bitmap original = BitmapUtil.decodeFile(path);
            final Bitmap bitmap;
            if (!TextUtils.isEmpty(owner.watermark)) {
                bitmap = AppUtils.applyWatermark(path, original, owner.watermark);
            } else {
                bitmap = original;
            }

            AppGlobals.getMainHandler().post(new BitmapDeliverTask(this, bitmap));
        }
    }
}
