package app.traffic;

/**
 * Time slots of the wind layer; one image each.
 */
public enum WindblowTime {
    CURRENT_TIME
}
