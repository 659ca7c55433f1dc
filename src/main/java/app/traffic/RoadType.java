package app.traffic;

/**
 * Express or ordinary road, as the traffic lines are filtered by it.
 */
public enum RoadType {
    EXPRESS,
    ORDINARY;

    /** Road type code 1 (DetailRoadType.EXPRESS) is an express road; every other code ordinary. */
    public static RoadType fromRoadType(int code) {
        return DetailRoadType.fromRoadType(code) == DetailRoadType.EXPRESS ? EXPRESS : ORDINARY;
    }
}
