package app.traffic;

/**
 * The period of a typhoon forecast track.
 */
public enum ForecastPeriod {
    THREE_DAYS,
    FIVE_DAYS
}
