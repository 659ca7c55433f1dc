package com.sysazo.components.map3.render.ndk.palette;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * The mat the palette lays under the text of an annotation of one code: its colour, frame and the
 * padding around the text. A code without a mat gives an invalid paint.
 */
public class NTNvPaletteMatPaint {

    private final boolean mValid;
    private final int mPadding;
    private final Paint mFillPaint;
    private final Paint mFramePaint;

    /** The paint of a code the palette has no mat for. */
    public NTNvPaletteMatPaint() {
        this(false, 0, 0, 0f, 0);
    }

    public NTNvPaletteMatPaint(boolean valid, int color, int frameColor, float frameWidth, int padding) {
        mValid = valid;
        mPadding = padding;
        mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mFillPaint.setColor(color);
        mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mFramePaint.setColor(frameColor);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(frameWidth);
    }

    public boolean isValid() {
        return mValid;
    }

    public int getPadding() {
        return mPadding;
    }

    /** Draws the mat over the rectangle left, top, right, bottom. */
    public void draw(Canvas canvas, float left, float top, float right, float bottom) {
        canvas.drawRect(left, top, right, bottom, mFillPaint);
        if (mFramePaint.getStrokeWidth() > 0f) {
            canvas.drawRect(left, top, right, bottom, mFramePaint);
        }
    }
}
