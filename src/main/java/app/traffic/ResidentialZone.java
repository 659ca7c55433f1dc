/*
 * One residential zone kind, carrying the string code housing_road.
 */
package app.traffic;

public enum ResidentialZone {
    HOUSING_ROAD("housing_road");

    public final String code;

    ResidentialZone(String code) {
        this.code = code;
    }
}
