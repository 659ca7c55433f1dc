/*
 * Each flag is a distinct power of two, so days combine by bitwise OR; for example, SATURDAY |
 * SUNDAY = 6.
 */
package app.traffic;

public enum WeekdayFlag {
    HOLIDAY(1),
    SUNDAY(2),
    SATURDAY(4),
    FRIDAY(8),
    THURSDAY(16),
    WEDNESDAY(32),
    TUESDAY(64),
    MONDAY(128);

    public final int code;

    WeekdayFlag(int code) {
        this.code = code;
    }
}
