package com.sysazo.components.map3.render.manager.mapspot;

import com.sysazo.components.map3.render.manager.common.type.marker.INTGroupingMarkerImage;
import com.sysazo.components.map3.type.NTZoomRange;

/** How map-spot letterings are grouped into one marker: its image, and the zooms at which grouping is on. */
public class NTMapSpotLetteringGroupingOption {

    private final INTGroupingMarkerImage mMarkerImage;
    private final NTZoomRange mEnableZoomRange;

    public NTMapSpotLetteringGroupingOption(final INTGroupingMarkerImage markerImage, final NTZoomRange enableZoomRange) {
        mMarkerImage = markerImage;
        mEnableZoomRange = enableZoomRange;
    }

    public INTGroupingMarkerImage getMarkerImage() {
        return mMarkerImage;
    }

    public NTZoomRange getEnableZoomRange() {
        return mEnableZoomRange;
    }
}
