/*
 * Three seasonal closure kinds with string codes, and a fromValue lookup that returns null for
 * null, empty or unknown codes.
 */
package app.traffic;

import android.text.TextUtils;

public enum SeasonalClosure {
    WINTER_CLOSED("winter"),
    DISASTER_CLOSED("disaster"),
    BIKE_CLOSED("bike");

    public final String code;

    SeasonalClosure(String code) {
        this.code = code;
    }

    public static SeasonalClosure fromValue(String code) {
        if (TextUtils.isEmpty(code)) return null;

        for (SeasonalClosure seasonalClosure : SeasonalClosure.values()) {
            // Exact, case-sensitive match, so fromValue("bike") gives BIKE_CLOSED.
            if (TextUtils.equals(code, seasonalClosure.code)) {
                return seasonalClosure;
            }
        }
        return null;
    }
}
