/*
 * Four adjacent start/end bands covering -48 through 47, the same span as TimeOffset.slotIndex;
 * REALTIME holds every value up to 0.
 */
package app.traffic;

public enum ForecastRange {
    REALTIME(-48, 0),
    FORECAST_SHORT(1, 12),
    FORECAST_MIDDLE(13, 17),
    FORECAST_LONG(18, 47);

    public final int startHour;
    public final int endHour;

    ForecastRange(int start, int end) {
        this.startHour = start;
        this.endHour = end;
    }
}
