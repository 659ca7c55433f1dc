package com.sysazo.components.routesearch.route;

import java.util.List;

/** A GeoJSON line geometry of a route (NTGjFeature): its positions, each [longitude, latitude]. */
public class NTGjGeometry {
    private List<double[]> coordinates;

    public List<double[]> getCoordinates() {
        return coordinates;
    }
}
