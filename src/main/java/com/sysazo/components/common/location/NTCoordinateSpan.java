package com.sysazo.components.common.location;

import android.graphics.Point;

/**
 * The extent of a region in milliseconds of arc: x is the longitude span, y the latitude span.
 * -1 means no span.
 */
public class NTCoordinateSpan extends Point {

    public NTCoordinateSpan(int lonSpan, int latSpan) {
        super(lonSpan, latSpan);
    }
}
