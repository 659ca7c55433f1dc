package com.sysazo.components.routesearch.route;

/** A GeoJSON Feature of a route (NTGeoJson); only its geometry is read. */
public class NTGjFeature {
    private NTGjGeometry geometry;

    public NTGjGeometry getGeometry() {
        return geometry;
    }
}
