/*
 * Abstract receiver for the start of a route section and for its progress with a distance.
 */
package app.location2;

public abstract class NotificationDriver {

    public abstract void onStart(RoadType section);

    public abstract void onProgress(RoadType section, int distance);
}
