package app.color;

import com.sysazo.components.common.location.NTGeoLocation;

/**
 * A position of the car to show on the map: location, direction of travel (degrees clockwise from
 * north) and accuracy in metres (0: not known).
 */
public final class PositionInfo {

    public final NTGeoLocation location;
    public final float direction;
    public final float accuracy;

    private PositionInfo(Builder builder) {
        this.location = builder.location;
        this.direction = builder.direction;
        this.accuracy = builder.accuracy;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public NTGeoLocation location = new NTGeoLocation();
        public float direction;
        public float accuracy;

        public Builder setLocation(NTGeoLocation location) {
            this.location = new NTGeoLocation(location);
            return this;
        }

        public PositionInfo build() {
            return new PositionInfo(this);
        }
    }
}
