/*
 * Screen size and dp/px conversions, read from the display metrics and configuration of the given
 * context's resources.
 */
package app.core2.util;

import android.content.Context;
import android.content.res.Configuration;

public final class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        // Rounds to nearest for positive values: 100 px at density 3 is 33.3, plus 0.5 gives 33.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Large or extra-large screen size class (tablets).
     */
    public static boolean isLargeScreen(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        // The size class constants rise from small upward, so this test matches large and
        // extra-large screens and excludes an undefined size.
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
