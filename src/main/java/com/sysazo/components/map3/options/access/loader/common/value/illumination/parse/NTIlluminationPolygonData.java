package com.sysazo.components.map3.options.access.loader.common.value.illumination.parse;

import com.sysazo.components.common.location.NTGeoLocation;

import java.util.List;

import app.color.FloatColor;
import region.MapRegion;

/**
 * An illuminated area: the colours it shines in and the points of its outline. Its bbox is the
 * region that encloses the outline, by which the overlay keeps only the areas on screen.
 */
public class NTIlluminationPolygonData {

    private final List<FloatColor> mBrightColors;
    private final List<NTGeoLocation> mLocations;
    private final MapRegion mBbox;

    public NTIlluminationPolygonData(List<FloatColor> brightColors, List<NTGeoLocation> locations) {
        mBrightColors = brightColors;
        mLocations = locations;
        mBbox = NTIlluminationLineData.boundingRegion(locations);
    }

    public List<FloatColor> getBrightColors() {
        return mBrightColors;
    }

    public List<NTGeoLocation> getLocationsList() {
        return mLocations;
    }

    public MapRegion getBbox() {
        return mBbox;
    }
}
