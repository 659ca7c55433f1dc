/*
 * Captures one region annotation for sprite drawing: the annotation itself, a location built from
 * its latitude and longitude, and a vector made from its position.
 */
package map.render.sprite;

import map.annotation.RegionAnnotation;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.layer.internal.math.NTVector2;

public final class PointData {

    public final RegionAnnotation source;

    public final NTGeoLocation location;

    public final NTVector2 vector;

    /**
     * Location and vector are computed once here; later changes to source are not reflected.
     */
    public PointData(RegionAnnotation source) {
        this.source = source;
        this.location = new NTGeoLocation(source.annotationData.getLat(), source.annotationData.getLon());
        this.vector = new NTVector2(source.position.x, source.position.y);
    }
}
