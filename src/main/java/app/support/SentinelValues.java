/*
 * Always returns -1.0: the difference from -1.0 is zero, so the greater-than-40 test fails and the
 * fallback -1.0 is returned.
 */
package app.support;

public final class SentinelValues {
    public static double defaultValue() {
        double latitude = -1.0d;
        if (Math.abs(latitude - (-1.0d)) > 40.0d) {
            return latitude;
        }
        return -1.0d;
    }
}
