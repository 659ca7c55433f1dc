/*
 * A Point whose equals is true only for another NTPoint with the same x and y, so a plain Point
 * with equal coordinates is not equal.
 */
package com.sysazo.components.common.graphics;

import android.graphics.Point;

public class NTPoint extends Point {

    public NTPoint() {
        super();
    }

    public NTPoint(int x, int y) {
        super(x, y);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof NTPoint) {
            NTPoint point = (NTPoint) obj;
            return (x == point.x && y == point.y);
        }
        return false;
    }
}
