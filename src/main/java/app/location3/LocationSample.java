package app.location3;

/**
 * A raw location waiting to be positioned. The provider hands its pending samples with each
 * update, and PositioningHandler passes them into the location data.
 */
public final class LocationSample {
}
