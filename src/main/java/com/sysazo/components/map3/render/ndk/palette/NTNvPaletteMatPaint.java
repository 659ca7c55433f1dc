package com.sysazo.components.map3.render.ndk.palette;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * The mat a palette draws behind the text of an annotation kind: its colour and the padding
 * around the text in pixels. Not valid when the kind has no mat.
 */
public class NTNvPaletteMatPaint {

    private final boolean mIsValid;
    private final int mPadding;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NTNvPaletteMatPaint(boolean isValid, int color, int padding) {
        mIsValid = isValid;
        mPadding = padding;
        mPaint.setColor(color);
    }

    public boolean isValid() {
        return mIsValid;
    }

    public int getPadding() {
        return mPadding;
    }

    /** Fills the rectangle of the given size from the top left (x, y). */
    public void draw(Canvas canvas, float x, float y, float width, float height) {
        canvas.drawRect(x, y, x + width, y + height, mPaint);
    }
}
