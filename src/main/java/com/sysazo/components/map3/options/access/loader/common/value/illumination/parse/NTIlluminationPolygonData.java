package com.sysazo.components.map3.options.access.loader.common.value.illumination.parse;

import app.color.FloatColor;

import com.sysazo.components.common.location.NTGeoLocation;

import java.util.List;

import region.MapRegion;

/**
 * One illuminated area: the locations of its outline and the colours it shines in (the overlay
 * groups areas of a single colour by it).
 */
public class NTIlluminationPolygonData {

    private final List<NTGeoLocation> mLocationsList;
    private final List<FloatColor> mBrightColors;

    public NTIlluminationPolygonData(List<NTGeoLocation> locationsList, List<FloatColor> brightColors) {
        mLocationsList = locationsList;
        mBrightColors = brightColors;
    }

    public List<NTGeoLocation> getLocationsList() {
        return mLocationsList;
    }

    public List<FloatColor> getBrightColors() {
        return mBrightColors;
    }

    /** The smallest region that holds the outline. */
    public MapRegion getBbox() {
        return NTIlluminationLineData.createBbox(mLocationsList);
    }
}
