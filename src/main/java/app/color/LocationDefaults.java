package app.color;

import com.sysazo.components.common.location.NTGeoLocation;

/**
 * The location the map shows before any position is known: Tokyo Station.
 */
public final class LocationDefaults {

    public static final NTGeoLocation DEFAULT_LOCATION = new NTGeoLocation(35.681236, 139.767125);

    private LocationDefaults() {
    }
}
