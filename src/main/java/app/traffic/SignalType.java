/*
 * One signal kind, carrying the string code signal.
 */
package app.traffic;

public enum SignalType {
    SIGNAL("signal");

    public final String code;

    SignalType(String code) {
        this.code = code;
    }
}
