/*
 * Stores a geographic position in a Point as whole milliseconds of arc, with longitude in x,
 * latitude in y, and -1 in either field meaning no position. The setters take latitude first and
 * swap it into y, and the degree accessors convert at 3,600,000 milliseconds per degree.
 */
package com.sysazo.components.common.location;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

public class NTGeoLocation extends Point {

    /**
     * Rebuilds a location from the x and y that Point writes to a parcel, starting from an unset
     * location.
     */
    public static final Parcelable.Creator<NTGeoLocation> CREATOR = new Parcelable.Creator<NTGeoLocation>() {

        @Override
        public NTGeoLocation createFromParcel(Parcel source) {
            NTGeoLocation point = new NTGeoLocation();
            point.readFromParcel(source);
            return point;
        }

        @Override
        public NTGeoLocation[] newArray(int size) {
            return new NTGeoLocation[size];
        }
    };

    public static final int INVALID = -1;

    public NTGeoLocation() {
        super(INVALID, INVALID);
    }

    public NTGeoLocation(int latitude_ms, int longitude_ms) {
        super();
        set(latitude_ms, longitude_ms);
    }

    public NTGeoLocation(double latitude, double longitude) {
        super();
        set(latitude, longitude);
    }

    public NTGeoLocation(NTGeoLocation location) {
        super();
        set(location);
    }

    @Override
    public void set(int latitude_ms, int longitude_ms) {
        // If either value is -1, both fields are cleared, so this setter never leaves a half-set
        // location.
        if (INVALID != latitude_ms && INVALID != longitude_ms) {
            super.set(longitude_ms, latitude_ms);
        } else {
            clear();
        }
    }

    public void set(NTGeoLocation location) {
        if (location == null) {
            clear();
        } else {
            super.set(location.x, location.y);
        }
    }

    public void set(double latitude, double longitude) {
        // This setter does not check for -1; toMillisecond truncates toward zero, so 35.5 degrees
        // becomes 127800000 and -0.5 becomes -1800000.
        super.set(toMillisecond(longitude), toMillisecond(latitude));
    }

    public void clear() {
        super.set(INVALID, INVALID);
    }

    public boolean equals(NTGeoLocation location) {
        if (location == null) {
            return false;
        }

        // Overloads rather than overrides Object.equals, and two unset locations compare unequal
        // because this one must hold a value.
        return (x != INVALID && y != INVALID && x == location.x && y == location.y);
    }

    public boolean existValue() {
        return (x != INVALID && y != INVALID);
    }

    public double getLatitude() {
        // An unset latitude returns -1, which is also a valid degree value, so existValue tells
        // the two apart.
        return y != INVALID ? toDegree(y) : -1;
    }

    public int getLatitudeMillSec() {
        return y;
    }

    public double getLongitude() {
        return x != INVALID ? toDegree(x) : -1;
    }

    public int getLongitudeMillSec() {
        return x;
    }

    private static int toMillisecond(double degree) {
        return (int) (degree * 3600000);
    }

    private static double toDegree(int millisecond) {
        return millisecond / 3600000.0;
    }
}
