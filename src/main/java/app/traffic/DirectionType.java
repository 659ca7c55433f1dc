/*
 * Nine direction values whose integer codes 0 to 8 equal each constant's declaration position.
 */
package app.traffic;

public enum DirectionType {
    UNKNOWN(0),
    UP(1),
    DOWN(2),
    INSIDE(3),
    OUTSIDE(4),
    TO_EAST(5),
    TO_WEST(6),
    TO_SOUTH(7),
    TO_NORTH(8);

    public final int code;

    DirectionType(int code) {
        this.code = code;
    }
}
