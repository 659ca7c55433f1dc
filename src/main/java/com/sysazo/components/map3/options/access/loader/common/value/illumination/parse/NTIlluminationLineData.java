package com.sysazo.components.map3.options.access.loader.common.value.illumination.parse;

import com.sysazo.components.common.location.NTGeoLocation;

import java.util.List;

import app.color.FloatColor;
import region.MapRegion;

/**
 * An illuminated line: the colours it shines in and its points. Its bbox is the region that
 * encloses the points, by which the overlay keeps only the lines on screen.
 */
public class NTIlluminationLineData {

    private final List<FloatColor> mBrightColors;
    private final List<NTGeoLocation> mLocations;
    private final MapRegion mBbox;

    public NTIlluminationLineData(List<FloatColor> brightColors, List<NTGeoLocation> locations) {
        mBrightColors = brightColors;
        mLocations = locations;
        mBbox = boundingRegion(locations);
    }

    public List<FloatColor> getBrightColors() {
        return mBrightColors;
    }

    public List<NTGeoLocation> getLocations() {
        return mLocations;
    }

    public MapRegion getBbox() {
        return mBbox;
    }

    /** The region from the south-west to the north-east extreme of the points (empty for none). */
    static MapRegion boundingRegion(List<NTGeoLocation> locations) {
        MapRegion region = new MapRegion();
        if (locations.isEmpty()) {
            return region;
        }
        int minLat = Integer.MAX_VALUE;
        int maxLat = Integer.MIN_VALUE;
        int minLon = Integer.MAX_VALUE;
        int maxLon = Integer.MIN_VALUE;
        for (NTGeoLocation location : locations) {
            minLat = Math.min(minLat, location.getLatitudeMillSec());
            maxLat = Math.max(maxLat, location.getLatitudeMillSec());
            minLon = Math.min(minLon, location.getLongitudeMillSec());
            maxLon = Math.max(maxLon, location.getLongitudeMillSec());
        }
        region.center.set((minLat + maxLat) / 2, (minLon + maxLon) / 2);
        region.span.set(maxLon - minLon, maxLat - minLat);
        return region;
    }
}
