/*
 * Six map palette kinds whose integer codes 0 to 5 follow declaration order.
 */
package app.traffic;

public enum MapPaletteType {
    NORMAL(0),
    INTERSECTION_ORDINARY(1),
    INTERSECTION_EXPRESS(2),
    INDOOR_MAP(3),
    TRAFFIC_INFO(4),
    ROUTE_CUSTOMIZE(5);

    public final int code;

    MapPaletteType(int code) {
        this.code = code;
    }
}
