/*
 * Pixel sizes for the login page, taken from the display metrics of the given context's resources.
 */
package app.login;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Sizes for the one-key login page, whose layout offsets are in dp.
 */
public final class DisplayUtil {

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds to nearest: 16 dp at density 3 is 48, plus 0.5 is
        // 48.5, which casts to 48.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context, boolean inDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Dividing by density and casting truncates: 1080 px at density 2.75 is 392.7 dp, returned
        // as 392.
        return inDp ? (int) (metrics.widthPixels / metrics.density) : metrics.widthPixels;
    }

    public static int getScreenHeight(Context context, boolean inDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return inDp ? (int) (metrics.heightPixels / metrics.density) : metrics.heightPixels;
    }
}
