/*
 * Turns the server's timestamp text into epoch milliseconds and compares two instants by calendar
 * day, both in the device's default time zone.
 */
package core.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The server's time strings ("yyyy-MM-dd HH:mm:ss", local time) and day checks.
 */
public final class TimeUtil {

    /**
     * "2020-11-13 16:12:41" to epoch milliseconds; 0 for an empty or unreadable text.
     */
    public static long toMillis(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        try {
            // The text is read in the default time zone. Locale.US keeps the digit parsing the
            // same on every device locale, and a new formatter on each call shares no
            // SimpleDateFormat state between threads.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static boolean isSameDay(long first, long second) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(first);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(second);
        // Both year and day of year must match: 31 Dec and the next 1 Jan differ in both, and the
        // same day of year in two different years fails on the year.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
