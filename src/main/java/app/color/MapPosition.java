/*
 * Callers take a Builder from builder(), set only the values they want to change through its
 * chained setters, and call build(), which copies all six builder fields into the final fields of
 * a new position; the getters then hand those fields back unchanged. Because build() reads the
 * builder as it stands, one builder can make several positions, and a later setter call leaves
 * positions already built as they were.
 */
package app.color;

import com.sysazo.components.common.location.NTGeoLocation;

/**
 * A position of the map camera: centre location, zoom, tilt, bearing (direction of the view) and
 * polar angle, and the scale of the map at that zoom. Float.MIN_VALUE (and a null location) marks
 * a value that a move leaves as it is.
 */
public final class MapPosition {

    public final NTGeoLocation location;
    public final float zoom;
    public final float tilt;
    public final float bearing;
    public final float polar;
    public final float scale;

    /**
     * Reads the builder's public fields directly, so values assigned to them without the setters
     * are taken as well.
     */
    private MapPosition(Builder builder) {
        this.location = builder.location;
        this.zoom = builder.zoom;
        this.tilt = builder.tilt;
        this.bearing = builder.bearing;
        this.polar = builder.polar;
        this.scale = builder.scale;
    }

    public NTGeoLocation getLocation() {
        return location;
    }

    public float getZoom() {
        return zoom;
    }

    public float getTilt() {
        return tilt;
    }

    public float getBearing() {
        return bearing;
    }

    public float getPolar() {
        return polar;
    }

    public float getScale() {
        return scale;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public NTGeoLocation location;
        /**
         * Float.MIN_VALUE is the smallest positive float, not a negative one, so a real zoom,
         * tilt, bearing or polar of 0 still differs from it.
         */
        public float zoom = Float.MIN_VALUE;
        public float tilt = Float.MIN_VALUE;
        public float bearing = Float.MIN_VALUE;
        public float polar = Float.MIN_VALUE;
        /**
         * Scale starts at 1 rather than at the unset marker, so a position built without setScale
         * has scale 1.
         */
        public float scale = 1f;

        public Builder setLocation(NTGeoLocation location) {
            this.location = location;
            return this;
        }

        public Builder setZoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder setTilt(float tilt) {
            this.tilt = tilt;
            return this;
        }

        public Builder setBearing(float bearing) {
            this.bearing = bearing;
            return this;
        }

        public Builder setPolar(float polar) {
            this.polar = polar;
            return this;
        }

        public Builder setScale(float scale) {
            this.scale = scale;
            return this;
        }

        public MapPosition build() {
            return new MapPosition(this);
        }
    }
}
