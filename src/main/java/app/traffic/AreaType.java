/*
 * Two area kinds, each carrying a fixed lowercase string code.
 */
package app.traffic;

public enum AreaType {
    ZONE30("zone30"),
    PARK("park");

    public final String code;

    AreaType(String code) {
        this.code = code;
    }
}
