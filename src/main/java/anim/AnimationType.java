package anim;

/** What an animation moves: the map camera (MAP_*), the centre offset, or the current-location marker. */
public enum AnimationType {
    MAP_LOCATION,
    MAP_ZOOM,
    MAP_TILT,
    MAP_DIRECTION,
    NORMAL_CENTER_OFFSET,
    NORMAL_USERLOCATION,
    USER_USERLOCATION
}
