package app.traffic;

/**
 * What the weather layer shows.
 */
public enum WeatherInfoMode {
    WIND_DIRECTION
}
