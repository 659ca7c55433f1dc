package app.traffic;

/**
 * The class of a tropical cyclone.
 */
public enum TyphoonClass {
    NONE,
    TYPHOON,
    TROPICAL_DEPRESSION,
    EXTRA_TROPICAL_CYCLONE,
    HURRICANE
}
