package com.sysazo.components.map3.options.access.loader.common.value.illumination.parse;

import com.sysazo.components.common.location.NTGeoLocation;

import app.color.FloatColor;

import region.MapRegion;

import java.util.List;

/**
 * One illumination of the map: the locations of one lit line, in order, the colours it shines in and the box it spans.
 */
public class NTIlluminationLineData {

    private final List<NTGeoLocation> mLocations;
    private final List<FloatColor> mBrightColors;
    private final MapRegion mBbox;

    public NTIlluminationLineData(List<NTGeoLocation> locations, List<FloatColor> brightColors, MapRegion bbox) {
        mLocations = locations;
        mBrightColors = brightColors;
        mBbox = bbox;
    }

    public List<NTGeoLocation> getLocations() {
        return mLocations;
    }

    public List<FloatColor> getBrightColors() {
        return mBrightColors;
    }

    public MapRegion getBbox() {
        return mBbox;
    }
}
