package app.traffic;

/**
 * The class of road of a traffic section. The traffic data gives it as a road type code.
 */
public enum DetailRoadType {
    EXPRESS(1),
    NATIONAL(2),
    MAJOR_LOCAL(3),
    PREFECTURE(4),
    MINOR(5);

    public final int code;

    DetailRoadType(int code) {
        this.code = code;
    }

    /** The class of the code; roads of an unknown code count as minor roads. */
    public static DetailRoadType fromRoadType(int code) {
        for (DetailRoadType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return MINOR;
    }
}
