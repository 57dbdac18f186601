package app.common;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.InputStream;

import app.core.AppGlobals;
import kit.common.image.BitmapUtil;
import app.core2.util.ApkDownloader;

public class ImageLoadTask implements Runnable {

    public final Object stream;

    public final ImageDownloadCallback request;

    public ImageLoadTask(ImageDownloadCallback request, Object stream) {
        this.request = request;
        this.stream = stream;
    }

    @Override
    public void run() {
        AppUtils.saveStreamToFile(request.activity, request.fileName, request.url, (InputStream) stream);

        String path = AppPrefs.decrypt(request.activity, request.fileName);
        if (ApkDownloader.isFileExists(path)) {
            Bitmap original = BitmapUtil.decodeFile(path);
            final Bitmap bitmap;
            if (!TextUtils.isEmpty(request.watermark)) {
                bitmap = AppUtils.applyWatermark(path, original, request.watermark);
            } else {
                bitmap = original;
            }

            AppGlobals.getMainHandler().post(new BitmapDeliverTask(this, bitmap));
        }
    }
}
