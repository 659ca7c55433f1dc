package app.gesture;

/**
 * The view that hosts the map's gestures and hands them to MapViewController; MapView is the one
 * the program builds.
 */
public interface GestureHost {
}
