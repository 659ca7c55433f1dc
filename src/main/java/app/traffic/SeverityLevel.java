/*
 * Severity runs from none to level 4, with codes 0 to 4 in declaration order.
 */
package app.traffic;

public enum SeverityLevel {
    LEVEL_NONE(0),
    LEVEL_1(1),
    LEVEL_2(2),
    LEVEL_3(3),
    LEVEL_4(4);

    public final int code;

    SeverityLevel(int code) {
        this.code = code;
    }
}
