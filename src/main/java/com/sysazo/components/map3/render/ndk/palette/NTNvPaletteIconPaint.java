package com.sysazo.components.map3.render.ndk.palette;

import android.graphics.Point;
import android.graphics.PointF;

/**
 * The icon the palette draws for an annotation of one code: its cell in the palette's symbol
 * sheet, its scale and its offset from the point. A code without an icon gives an invalid paint.
 */
public class NTNvPaletteIconPaint {

    private final boolean mValid;
    private final Point mIconPos;
    private final float mScale;
    private final PointF mOffset;

    /** The paint of a code the palette has no icon for. */
    public NTNvPaletteIconPaint() {
        this(false, new Point(), 0f, new PointF());
    }

    public NTNvPaletteIconPaint(boolean valid, Point iconPos, float scale, PointF offset) {
        mValid = valid;
        mIconPos = iconPos;
        mScale = scale;
        mOffset = offset;
    }

    public boolean isValid() {
        return mValid;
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
