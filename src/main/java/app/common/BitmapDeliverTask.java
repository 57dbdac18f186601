/*
 * Posted to the main handler by ImageLoadTask; hands the decoded, possibly watermarked bitmap to
 * the caller's callback via onFailure, skipping a null callback.
 */
package app.common;

import android.graphics.Bitmap;

public class BitmapDeliverTask implements Runnable {

    public final Bitmap bitmap;

    public final ImageLoadTask task;

    public BitmapDeliverTask(ImageLoadTask task, Bitmap bitmap) {
        this.task = task;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        if (task.owner.callback != null) {
            task.owner.callback.onFailure(bitmap);
        }
    }
}
