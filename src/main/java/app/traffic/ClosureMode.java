/*
 * Two closure modes, default and add-closed-all, paired with string codes.
 */
package app.traffic;

public enum ClosureMode {
    DEFAULT("default"),
    ADD_CLOSED_ALL("add_closed_all");

    public final String code;

    ClosureMode(String code) {
        this.code = code;
    }
}
