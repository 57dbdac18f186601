/*
 * Compares floats and doubles for equality; the float overload widens both values to double first.
 */
package app.core.helper;

public class NumberUtils {

    public static boolean isEqual(float d1, float d2) {
        return isEqual((double) d1, (double) d2);
    }

    public static boolean isEqual(double d1, double d2) {
        // True only when the difference is exactly zero, so 0.1 and 0.1000001 differ, and NaN
        // equals nothing.
        return Math.abs(d1 - d2) <= 0;
    }
}
