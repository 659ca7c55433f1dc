/*
 * Three regulation kinds with sparse integer codes 1, 32 and 34.
 */
package app.traffic;

public enum RegulationType {
    CLOSED(1),
    TANDEM_REGULATION(32),
    DISPLACEMENT_REGULATION(34);

    public final int code;

    RegulationType(int code) {
        this.code = code;
    }
}
