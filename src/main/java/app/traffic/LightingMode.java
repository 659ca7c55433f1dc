/*
 * Day, night and automatic lighting use the non-consecutive codes 0, 16 and 32.
 */
package app.traffic;

public enum LightingMode {
    DAY(0),
    NIGHT(16),
    AUTOMATIC(32);

    public final int code;

    LightingMode(int code) {
        this.code = code;
    }
}
