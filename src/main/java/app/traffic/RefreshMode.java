/*
 * Four refresh levels coded 0 to 3 in declaration order.
 */
package app.traffic;

public enum RefreshMode {
    NONE(0),
    INVALIDATE(1),
    UPDATE(2),
    REFRESH(3);

    public final int code;

    RefreshMode(int code) {
        this.code = code;
    }
}
