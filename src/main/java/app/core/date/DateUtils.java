/*
 * Formats the current time as text with SimpleDateFormat, either with a caller-given pattern or as
 * a plain year-month-day date.
 */
package app.core.date;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    /**
     * S prints milliseconds with no zero padding, so 5 ms shows as .5 and 50 ms as .50.
     */
    public static String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss.S";

    public static String formatNow(String pattern) {
        Calendar c = Calendar.getInstance();
        // A new formatter is built on each call, so no formatter instance is shared between
        // threads.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(c.getTime());
    }

    public static String getToday() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }
}
