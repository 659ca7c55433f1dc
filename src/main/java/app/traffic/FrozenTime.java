package app.traffic;

/**
 * Time slots of the frozen road layer; one image each.
 */
public enum FrozenTime {
    CURRENT_TIME
}
