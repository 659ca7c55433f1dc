package app.color;

import com.sysazo.components.common.location.NTGeoLocation;

/**
 * The location that a zoom or rotation keeps in place.
 */
public final class CenterUpdate {

    public final NTGeoLocation location;

    public CenterUpdate(NTGeoLocation location) {
        this.location = location;
    }
}
