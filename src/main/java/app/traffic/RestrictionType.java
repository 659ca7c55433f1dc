/*
 * Seventeen road restriction kinds, each with a lowercase string code, plus fromValue to turn a
 * code string back into its constant.
 */
package app.traffic;

import android.text.TextUtils;

public enum RestrictionType {
    ROAD_CLOSED("closed"),
    NO_ENTRY("no_entry"),
    ENTRY_RAMP_CLOSED("entry_closed"),
    ENTRY_RAMP_RESTRICTED("entry_restricted"),
    ROAD_CLOSE_LARGE_SIZE_CAR("large_car_closed"),
    CHAIN("chain"),
    ONE_WAY_ALTERNATE("one_way_alternate"),
    TWO_WAY_TRAFFIC("two_way_traffic"),
    LANE_REGULATION("lane"),
    ACCIDENT("accident"),
    DISABLED_VEHICLE("disabled_vehicle"),
    CONSTRUCTION_SITE("construction"),
    WORK_OPERATION("work"),
    ICE_ROAD("ice_road"),
    TRAFFIC_OBSTACLE("obstacle"),
    FIRE("fire"),
    EXIT_CLOSED("exit_closed");

    public final String code;

    RestrictionType(String code) {
        this.code = code;
    }

    /**
     * Returns the constant whose code equals the argument, or null for null, empty or unknown
     * input; fromValue("lane") gives LANE_REGULATION.
     */
    public static RestrictionType fromValue(String code) {
        // TextUtils.isEmpty treats both null and "" as empty, so neither reaches the loop.
        if (TextUtils.isEmpty(code))
            return null;

        for (RestrictionType restrictionType : RestrictionType.values()) {
            // Matching is exact and case-sensitive, so "Lane" falls through to null.
            if (TextUtils.equals(code, restrictionType.code)) {
                return restrictionType;
            }
        }
        return null;
    }
}
