package app.traffic;

/**
 * Time slots of the temperature layer; one image each.
 */
public enum TemperatureCategory {
    CURRENT_TIME,
    ONE_HOUR_AFTER
}
