package app.traffic;

/**
 * What the weather layer shows.
 */
public enum WeatherInfoMode {
    WEATHER,
    TEMPERATURE,
    WIND_DIRECTION
}
