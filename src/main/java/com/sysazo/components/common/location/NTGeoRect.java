/*
 * Holds two corner locations that the query methods compare by their raw x and y values; the
 * corner objects live as long as the rect, and the setters write into them.
 */
package com.sysazo.components.common.location;

/**
 * A rectangle of locations: mMinLocation is its south-west corner and mMaxLocation its north-east
 * corner (x = longitude, y = latitude, in milliseconds of arc).
 */
public class NTGeoRect {

    public final NTGeoLocation mMinLocation = new NTGeoLocation();
    public final NTGeoLocation mMaxLocation = new NTGeoLocation();

    public NTGeoRect() {
    }

    /**
     * Writes each corner through its setter; the fields are final, so the corner objects
     * themselves are never swapped.
     */
    public NTGeoRect(NTGeoLocation minLocation, NTGeoLocation maxLocation) {
        setMinLocation(minLocation);
        setMaxLocation(maxLocation);
    }

    public NTGeoLocation getMinLocation() {
        return mMinLocation;
    }

    public NTGeoLocation getMaxLocation() {
        return mMaxLocation;
    }

    public void setMinLocation(NTGeoLocation location) {
        mMinLocation.set(location);
    }

    public void setMaxLocation(NTGeoLocation location) {
        mMaxLocation.set(location);
    }

    public boolean existValue() {
        return mMinLocation.existValue() && mMaxLocation.existValue();
    }

    /** Longitude span in milliseconds of arc. */
    public int getDelataLon() {
        return mMaxLocation.x - mMinLocation.x;
    }

    /** Latitude span in milliseconds of arc. */
    public int getDeltaLan() {
        return mMaxLocation.y - mMinLocation.y;
    }

    /**
     * Bounds are inclusive on all four sides, and an empty rect or an empty location never counts
     * as contained.
     */
    public boolean contains(NTGeoLocation location) {
        return existValue() && location != null && location.existValue()
                && mMinLocation.x <= location.x && location.x <= mMaxLocation.x
                && mMinLocation.y <= location.y && location.y <= mMaxLocation.y;
    }

    /**
     * Edges that only touch count as intersecting: a rect spanning x 0 to 100 meets one spanning
     * 100 to 200, since 0 <= 200 and 100 <= 100 both hold.
     */
    public boolean intersects(NTGeoRect rect) {
        return existValue() && rect != null && rect.existValue()
                && mMinLocation.x <= rect.mMaxLocation.x && rect.mMinLocation.x <= mMaxLocation.x
                && mMinLocation.y <= rect.mMaxLocation.y && rect.mMinLocation.y <= mMaxLocation.y;
    }
}
