/*
 * Five road snow states coded 0 to 4 in declaration order.
 */
package app.traffic;

public enum SnowCondition {
    NONE(0),
    FINE(1),
    SHERBET(2),
    FROZEN(3),
    COMPACTED_SNOW(4);

    public final int code;

    SnowCondition(int code) {
        this.code = code;
    }
}
