package app.location3;

/**
 * One satellite of the last GNSS status. LocationController hands the list to the location
 * provider on each status change.
 */
public final class SatelliteInfo {
}
