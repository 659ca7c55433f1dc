// Stand-in for MPAndroidChart's ViewPortHandler: the content area of a chart (the view less its
// offsets) and the horizontal zoom and scroll within it. The x scale is what the widest visible x
// range needs (there is no pinch zoom here), and the scroll keeps the content filling the area.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF contentRect = new RectF();
    private final Matrix matrixTouch = new Matrix();
    private float chartWidth;
    private float chartHeight;
    private float minScaleX = 1f;
    private float scaleX = 1f;
    private float transX;

    public void setChartDimens(float width, float height) {
        chartWidth = width;
        chartHeight = height;
    }

    public boolean hasChartDimens() {
        return chartWidth > 0 && chartHeight > 0;
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        contentRect.set(offsetLeft, offsetTop, Math.max(offsetLeft, chartWidth - offsetRight),
                Math.max(offsetTop, chartHeight - offsetBottom));
        refresh();
    }

    public RectF getContentRect() {
        return contentRect;
    }

    public float contentLeft() {
        return contentRect.left;
    }

    public float contentRight() {
        return contentRect.right;
    }

    public float contentTop() {
        return contentRect.top;
    }

    public float contentBottom() {
        return contentRect.bottom;
    }

    public float getChartWidth() {
        return chartWidth;
    }

    public float getChartHeight() {
        return chartHeight;
    }

    /** Scale and scroll, applied to positions measured from the content area's top left. */
    public Matrix getMatrixTouch() {
        return matrixTouch;
    }

    public void setMinimumScaleX(float minScaleX) {
        this.minScaleX = Math.max(1f, minScaleX);
        refresh();
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getTransX() {
        return transX;
    }

    public void setTransX(float transX) {
        this.transX = transX;
        refresh();
    }

    private void refresh() {
        scaleX = minScaleX;
        float maxShift = contentRect.width() * (scaleX - 1f);
        transX = Math.min(0f, Math.max(-maxShift, transX));
        matrixTouch.setScale(scaleX, 1f);
        matrixTouch.postTranslate(transX, 0f);
    }

    public boolean isInBoundsLeft(float x) {
        return contentRect.left <= x + 1f;
    }

    public boolean isInBoundsRight(float x) {
        return x - 1f <= contentRect.right;
    }
}
