package com.sysazo.components.positioning2.location;

import android.location.Location;

import com.sysazo.components.common.location.NTGeoLocation;

import app.location3.LocationSample;

import java.util.List;

/**
 * One location fix as positioning receives it.
 */
public class NTLocationData {

    /** Time of the fix (ms). */
    public final long timestamp;
    /** The fix, or null when there is none. */
    public final Location rawLocation;
    /** The samples gathered since the previous fix, or null. */
    public final List<LocationSample> rawLocationList;

    public NTLocationData(Builder builder) {
        timestamp = builder.timestamp;
        rawLocation = builder.rawLocation;
        rawLocationList = builder.rawLocationList;
    }

    /**
     * @return the position of the fix, or null when there is no fix
     */
    public NTGeoLocation getLocation() {
        return rawLocation == null ? null : new NTGeoLocation(rawLocation.getLatitude(), rawLocation.getLongitude());
    }

    public static final class Builder {
        public final long timestamp;
        public Location rawLocation;
        public List<LocationSample> rawLocationList;

        public Builder(long timestamp) {
            this.timestamp = timestamp;
        }
    }
}
