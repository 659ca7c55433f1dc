package com.sysazo.components.routesearch.route;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTLocationUtil;

import java.util.List;

/**
 * A GeoJSON FeatureCollection of a route, as Gson maps the route search's response
 * (GeoJsonRouteResult.parse). Positions are [longitude, latitude] in WGS84 until
 * changeDatumToTokyo.
 */
public class NTGeoJson {
    private List<NTGjFeature> features;

    public List<NTGjFeature> getFeatures() {
        return features;
    }

    /** Moves every position of every feature's geometry into the Tokyo datum, in place. */
    public void changeDatumToTokyo() {
        if (features == null) {
            return;
        }
        for (NTGjFeature feature : features) {
            NTGjGeometry geometry = feature.getGeometry();
            if (geometry == null || geometry.getCoordinates() == null) {
                continue;
            }
            for (double[] c : geometry.getCoordinates()) {
                NTGeoLocation tokyo = NTLocationUtil.changedLocationTokyo(new NTGeoLocation(c[1], c[0]));
                c[0] = tokyo.getLongitude();
                c[1] = tokyo.getLatitude();
            }
        }
    }
}
