/*
 * Three holiday handling modes coded 0 to 2, with a reverse lookup from code to constant.
 */
package app.traffic;

public enum HolidayMode {
    EXCLUDE_HOLIDAYS(0),
    INCLUDE_HOLIDAYS(1),
    IGNORE_HOLIDAYS(2);

    public final int code;

    HolidayMode(int code) {
        this.code = code;
    }

    /**
     * Scans values() linearly: fromCode(2) gives IGNORE_HOLIDAYS, and an unmatched code such as 3
     * gives null.
     */
    public static HolidayMode fromCode(int code) {
        for (HolidayMode holidayMode : HolidayMode.values()) {
            if (code == holidayMode.code) {
                return holidayMode;
            }
        }
        return null;
    }
}
