/*
 * Configures one reusable Android Paint for stroked lines and draws paths or rectangles with it.
 * Density, zero-width mode, dash intervals and anti-aliasing are set first. setStrokePaint then
 * picks the color, width, dash pattern and cap, and strokePath or strokeRect draws. All of these
 * share the one Paint, so each setting stays until it is overwritten.
 */
package com.sysazo.components.map3.render.ndk.canvas;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.Path;

class NTNvStrokeDrawCanvas {

    private static final int STROKE_SOLID = 0;
    private static final int STROKE_DASH = 1;
    private static final int STROKE_DOT = 2;
    private static final int STROKE_DASHDOT = 3;
    private static final int STROKE_DASHDOTDOT = 4;

    private final Paint mPaint;
    private static final DashPathEffect EFFECT_SOLID = null;

    public NTNvStrokeDrawCanvas() {
        mPaint = new Paint();
        mPaint.setStyle(Style.STROKE);
        mPaint.setStrokeJoin(Join.ROUND);
    }

    private boolean mIsDrawZeroWidthLine = false;
    /**
     * Stays 0 until setDensity is called, and while it is 0 the zero-width substitute width below
     * is also 0.
     */
    private float mDensity = 0.0f;
    private float[] mDashInterval = null;

    /**
     * Scales each base interval by the stroke width; a single value serves as both the on and the
     * off length, so {2} at width 3 gives {6, 6}, while {3, 1} gives {9, 3}.
     */
    private float[] calcDashPathEffect(float width , float[] baseDashInterval) {
        if (baseDashInterval.length == 1) {
            return new float[] {baseDashInterval[0] * width, baseDashInterval[0] * width};
        }
        float[] dashInterval = new float[baseDashInterval.length];
        for (int i = 0; i < baseDashInterval.length; i++) {
            dashInterval[i] = baseDashInterval[i] * width;
        }
        return dashInterval;
    }

    /**
     * Only read by setStrokePaint for type 99, so it must be set before that call.
     */
    public void setAdjustableDashIntervals(float[] baseInterval) {
        mDashInterval = baseInterval;
    }

    public void setAntiAlias(boolean isAntiAlias) {
        mPaint.setAntiAlias(isAntiAlias);
    }

    public void setDensity(float density) {
        mDensity = density;
    }

    public void setDrawZeroWidthLine(boolean isDrawZeroWidthLine) {
        mIsDrawZeroWidthLine = isDrawZeroWidthLine;
    }

    public boolean setStrokePaint(int strokeType, int width, int color) {
        mPaint.setColor(color);
        // A zero width is replaced by half the density only in zero-width mode, e.g. density 3
        // gives 1.5; any other width is used as given.
        float strokeWidth = mIsDrawZeroWidthLine && width == 0 ? mDensity * 0.5f : width;
        mPaint.setStrokeWidth(strokeWidth);
        switch (strokeType) {
        case STROKE_DASH:
            // Intervals are on/off lengths in multiples of the width: at width 2 this gives 8 on
            // and 4 off, and the other dashed cases follow the same rule.
            mPaint.setPathEffect(new DashPathEffect(new float[] { strokeWidth*4 , strokeWidth*2 }, 0));
            mPaint.setStrokeCap(Cap.BUTT);
            break;
        case STROKE_DOT:
            mPaint.setPathEffect(new DashPathEffect(new float[] { strokeWidth*1 , strokeWidth*2 }, 0));
            mPaint.setStrokeCap(Cap.BUTT);
            break;
        case STROKE_DASHDOT:
            mPaint.setPathEffect(new DashPathEffect(new float[] { strokeWidth*3 , strokeWidth*2 , strokeWidth*1 , strokeWidth*2 }, 0));
            mPaint.setStrokeCap(Cap.BUTT);
            break;
        case STROKE_DASHDOTDOT:
            mPaint.setPathEffect(new DashPathEffect(new float[] { strokeWidth*3 , strokeWidth*2 , strokeWidth*1 , strokeWidth*2 , strokeWidth*1 , strokeWidth*2 }, 0));
            mPaint.setStrokeCap(Cap.BUTT);
            break;
        case 5:
            mPaint.setPathEffect(new DashPathEffect(new float[] { strokeWidth*4 , strokeWidth*4 }, 0));
            mPaint.setStrokeCap(Cap.BUTT);
            break;
        case STROKE_SOLID:
            mPaint.setPathEffect(EFFECT_SOLID);
            mPaint.setStrokeCap(Cap.ROUND);
            break;
        case 99:
            // Type 99 uses the caller's base intervals; without them the line is hidden by a
            // transparent color, and the path effect and cap from the previous call are left as
            // they were.
            if (mDashInterval != null) {
                mPaint.setPathEffect(new DashPathEffect(calcDashPathEffect(strokeWidth, mDashInterval), 0));
                mPaint.setStrokeCap(Cap.BUTT);
            } else {
                mPaint.setColor(Color.TRANSPARENT);
            }
            break;
        default:
            mPaint.setColor(Color.TRANSPARENT);
            break;
        }
        return true;
    }

    public boolean strokePath(Canvas canvas , Path path) {
        if (canvas == null) {
            return false;
        }

        canvas.drawPath(path, mPaint);

        return true;
    }

    public boolean strokeRect(Canvas canvas , float left , float top , float right , float bottom) {
        if (canvas == null) {
            return false;
        }

        canvas.drawRect(left, top, right, bottom, mPaint);
        return true;
    }
}
