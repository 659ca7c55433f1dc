package app.traffic;

/**
 * Time slots of the rainfall gradation layer; one image each.
 */
public enum MeshUtil {
    CURRENT_TIME
}
