package com.sysazo.components.map3.render.manager.common.type.marker;

/** Gives the marker image of a group by the number of items grouped, and how its scale follows that number. */
public interface INTGroupingMarkerImage {

    /** The image for a group of count items, or null when there is none. */
    NTGroupingMarkerImageData getMarkerImageData(int count);

    /** The scale setting, or null to keep the marker's scale. */
    INTGroupingMarkerCountScaleSetting getMarkerScaleSetting();
}
