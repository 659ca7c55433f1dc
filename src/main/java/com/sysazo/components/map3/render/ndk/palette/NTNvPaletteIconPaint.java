package com.sysazo.components.map3.render.ndk.palette;

import android.graphics.Point;
import android.graphics.PointF;

/**
 * How a palette draws the icon of an annotation kind: its cell in the symbol image, its scale and
 * its offset from the point. Not valid when the kind has no icon.
 */
public class NTNvPaletteIconPaint {

    private final boolean mIsValid;
    private final Point mIconPos;
    private final float mScale;
    private final PointF mOffset;

    public NTNvPaletteIconPaint(boolean isValid, Point iconPos, float scale, PointF offset) {
        mIsValid = isValid;
        mIconPos = iconPos;
        mScale = scale;
        mOffset = offset;
    }

    public boolean isValid() {
        return mIsValid;
    }

    public Point getIconPos() {
        return mIconPos;
    }

    public float getScale() {
        return mScale;
    }

    public PointF getOffset() {
        return mOffset;
    }
}
