package app.color;

import com.sysazo.components.common.location.NTGeoLocation;

/**
 * The user's location as the map shows it: where, the heading of travel, the rotation of the
 * icon and the accuracy. Float.MIN_VALUE marks a value that is not known; DEFAULT_LOCATION a
 * location that is not known.
 */
public final class UserLocation {

    public static final NTGeoLocation DEFAULT_LOCATION = new NTGeoLocation();

    public final NTGeoLocation location;
    public final float heading;
    public final float rotation;
    public final float accuracy;

    private UserLocation(Builder builder) {
        this.location = builder.location;
        this.heading = builder.heading;
        this.rotation = builder.rotation;
        this.accuracy = builder.accuracy;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public NTGeoLocation location = DEFAULT_LOCATION;
        public float heading = Float.MIN_VALUE;
        public float rotation = Float.MIN_VALUE;
        public float accuracy = Float.MIN_VALUE;

        public Builder setLocation(NTGeoLocation location) {
            this.location = location == null ? DEFAULT_LOCATION : new NTGeoLocation(location);
            return this;
        }

        public Builder setHeading(float heading) {
            this.heading = heading;
            return this;
        }

        public Builder setRotation(float rotation) {
            this.rotation = rotation;
            return this;
        }

        public Builder setAccuracy(float accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        public UserLocation build() {
            return new UserLocation(this);
        }
    }
}
