/*
 * Six vehicle restriction kinds coded 1 to 6 in declaration order, with none coded 0.
 */
package app.traffic;

public enum VehicleRestrictionType {
    CLOSED(1),
    NO_ENTRY(2),
    HEIGHT(3),
    WIDTH(4),
    WEIGHT(5),
    DANGEROUS_OBJECTS(6);

    public final int code;

    VehicleRestrictionType(int code) {
        this.code = code;
    }
}
