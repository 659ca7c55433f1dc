/*
 * Engine size bands coded as strings; each LESS_ code is one below the named limit (LESS_125CC is
 * "124"), while ABOVE_400CC is "400".
 */
package app.traffic;

public enum EngineCapacity {
    LESS_50CC("49"),
    LESS_125CC("124"),
    LESS_250CC("249"),
    LESS_400CC("399"),
    ABOVE_400CC("400");

    public final String code;

    EngineCapacity(String code) {
        this.code = code;
    }
}
