package app.color;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTGeoRect;

/**
 * A rectangle of locations given by its south-west and north-east corners.
 */
public class BoundingBox extends NTGeoRect {

    public BoundingBox(NTGeoLocation southWest, NTGeoLocation northEast) {
        super(southWest, northEast);
    }
}
