package com.sysazo.components.map3.render.manager.common.type.marker;

import android.graphics.Bitmap;

import app.traffic.Anchor;

/** The bitmap of a grouping marker and the point of it that sits on the location. */
public class NTGroupingMarkerImageData {

    private final Bitmap mMarkerBitmap;
    private final Anchor mGravity;

    public NTGroupingMarkerImageData(final Bitmap markerBitmap, final Anchor gravity) {
        mMarkerBitmap = markerBitmap;
        mGravity = gravity;
    }

    public Bitmap getMarkerBitmap() {
        return mMarkerBitmap;
    }

    public Anchor getGravity() {
        return mGravity;
    }
}
