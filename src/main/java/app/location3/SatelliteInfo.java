package app.location3;

/**
 * One satellite of the last GNSS status. LocationController hands the list to the location
 * provider on each status change.
 */
public final class SatelliteInfo {
    public int svid;
    public boolean usedInFix;
    public float azimuthDegrees;
    public float elevationDegrees;
    public float cn0DbHz;
    public int constellationType;
    public boolean hasAlmanacData;
    public boolean hasEphemerisData;
}
