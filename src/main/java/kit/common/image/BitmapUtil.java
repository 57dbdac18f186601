/*
 * Small helpers around Android's Bitmap: decode from a file, encode to PNG bytes, draw one bitmap
 * over a copy of another, and save to a file in a format picked from its extension. Inputs are
 * never changed except when toBytes is asked to recycle.
 */
package kit.common.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class BitmapUtil {

    public static Bitmap decodeFile(String path) {
        // BitmapFactory returns null when the file is missing or cannot be decoded.
        return BitmapFactory.decodeFile(path);
    }

    /**
     * PNG bytes of the bitmap; recycle frees the bitmap afterwards.
     */
    public static byte[] toBytes(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (recycle) {
            // Recycling comes after compress, which has already copied the pixels into out; a
            // recycled bitmap cannot be drawn or compressed again.
            bitmap.recycle();
        }
        return out.toByteArray();
    }

    /**
     * A copy of background with overlay drawn at (left, top); null background gives null.
     */
    public static Bitmap overlay(Bitmap background, Bitmap overlay, int left, int top) {
        if (background == null) {
            return null;
        }
        // A mutable ARGB_8888 copy is needed for Canvas to draw into; the background itself is
        // left unchanged.
        Bitmap result = background.copy(Bitmap.Config.ARGB_8888, true);
        if (overlay != null) {
            // A null overlay skips drawing, so the result is then a plain copy of the background.
            new Canvas(result).drawBitmap(overlay, left, top, null);
        }
        return result;
    }

    /**
     * Writes the bitmap to path, as PNG for a ".png" path, else as JPEG.
     */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return false;
        }
        // The extension is lowercased so ".PNG" also matches. Any other name, including ".webp" or
        // no extension at all, is written as JPEG.
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(path)) {
            // The result is compress's own success flag. try-with-resources closes the stream on
            // every path, and a failure to open the file returns false.
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
