package com.sysazo.components.map3.options.access.loader.common.value.illumination.parse;

import app.color.FloatColor;

import com.sysazo.components.common.location.NTCoordinateSpan;
import com.sysazo.components.common.location.NTGeoLocation;

import java.util.List;

import region.MapRegion;

/**
 * One illuminated line: its locations in order and the colours it shines in (the overlay groups
 * lines of a single colour by it).
 */
public class NTIlluminationLineData {

    private final List<NTGeoLocation> mLocations;
    private final List<FloatColor> mBrightColors;

    public NTIlluminationLineData(List<NTGeoLocation> locations, List<FloatColor> brightColors) {
        mLocations = locations;
        mBrightColors = brightColors;
    }

    public List<NTGeoLocation> getLocations() {
        return mLocations;
    }

    public List<FloatColor> getBrightColors() {
        return mBrightColors;
    }

    /** The smallest region that holds every location; the overlay draws only what meets the screen. */
    public MapRegion getBbox() {
        return createBbox(mLocations);
    }

    /**
     * For example, (35.0°, 139.0°) and (35.2°, 139.4°) give the centre (35.1°, 139.2°) and a span of
     * 0.4° by 0.2°. No location gives an empty region at (0, 0).
     */
    static MapRegion createBbox(List<NTGeoLocation> locations) {
        MapRegion region = new MapRegion();
        if (locations.isEmpty()) {
            return region;
        }
        int minLat = Integer.MAX_VALUE;
        int minLon = Integer.MAX_VALUE;
        int maxLat = Integer.MIN_VALUE;
        int maxLon = Integer.MIN_VALUE;
        for (NTGeoLocation location : locations) {
            minLat = Math.min(minLat, location.getLatitudeMillSec());
            minLon = Math.min(minLon, location.getLongitudeMillSec());
            maxLat = Math.max(maxLat, location.getLatitudeMillSec());
            maxLon = Math.max(maxLon, location.getLongitudeMillSec());
        }
        region.center = new NTGeoLocation((int) (((long) minLat + maxLat) / 2), (int) (((long) minLon + maxLon) / 2));
        region.span = new NTCoordinateSpan(maxLon - minLon, maxLat - minLat);
        return region;
    }
}
