/*
 * Maps each overlay kind to a fixed integer priority; several share a value, such as SAPA,
 * LIVE_CAMERA and TRAFFIC_ROAD_INFO at 2.
 */
package app.location;

public enum OverlayType {

    MY_LOCATION(15),
    EVENT_CONGESTION(11),
    TRAFFIC_FORECAST_SECTION_NAME(11),
    TRAFFIC_FORECAST(10),
    TRAFFIC_FORECAST_ROAD_NAME(10),
    FLOOD(4),
    SAPA(2),
    LIVE_CAMERA(2),
    TRAFFIC_ROAD_INFO(2),;

    public final int priority;

    OverlayType(int priority) {
        this.priority = priority;
    }
}
