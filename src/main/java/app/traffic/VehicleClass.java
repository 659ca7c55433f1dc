/*
 * Fourteen vehicle classes with integer codes 0 to 14; 12 is skipped, so codes after LIGHT no
 * longer equal ordinal().
 */
package app.traffic;

public enum VehicleClass {
    UNDEF(0),
    STANDARD(1),
    MIDDLE(2),
    SPECIAL(3),
    LARGE(4),
    STANDARD_TRUCK(5),
    MIDDLE_TRUCK(6),
    SPECIAL_TRUCK(7),
    LARGE_TRUCK(8),
    LARGE_SPECIAL(9),
    SMALL_SPECIAL(10),
    LIGHT(11),
    SEMIMIDDLE(13),
    SEMIMIDDLE_TRUCK(14);

    public final int code;

    VehicleClass(int code) {
        this.code = code;
    }
}
