package app.traffic;

/**
 * How map labels resolve overlaps.
 */
public enum CollisionMode {
    NONE,
    OVERLAP,
    OVERLAP_WITH_ANNOTATION
}
