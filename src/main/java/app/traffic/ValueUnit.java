/*
 * Three units for a value (degree, millisecond and world) as string codes.
 */
package app.traffic;

public enum ValueUnit {
    DEGREE("degree"),
    MILLI_SEC("millisec"),
    WORLD("world");

    public final String code;

    ValueUnit(String code) {
        this.code = code;
    }
}
