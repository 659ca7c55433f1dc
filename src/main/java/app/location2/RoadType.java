package app.location2;

/**
 * The kind of road the vehicle is on or asks to change to. PositioningLocationProvider maps it by
 * ordinal to the engine's road type (0 NONE, 2 EXPRESS, any other GENERAL), so the order stays.
 */
public enum RoadType {
    UNKNOWN,
    LOCAL,
    HIGHWAY
}
