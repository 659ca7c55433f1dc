// Stand-in for MPAndroidChart's Transformer: maps chart values to pixels and back, through the
// axis ranges, the zoom/scroll and the content area's offset.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;

public class Transformer {
    private final ViewPortHandler viewPortHandler;
    private final Matrix valueToContent = new Matrix();
    private final Matrix valueToPixel = new Matrix();
    private final Matrix pixelToValue = new Matrix();

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    /** Fits the x range [xChartMin, xChartMin + deltaX] and y range [yChartMin, yChartMin + deltaY] into the content area. */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin, boolean inverted) {
        RectF content = viewPortHandler.getContentRect();
        float scaleX = deltaX == 0 ? 1f : content.width() / deltaX;
        float scaleY = deltaY == 0 ? 1f : content.height() / deltaY;
        valueToContent.setTranslate(-xChartMin, -yChartMin);
        if (inverted) {
            valueToContent.postScale(scaleX, scaleY);
        } else {
            valueToContent.postScale(scaleX, -scaleY);
            valueToContent.postTranslate(0f, content.height());
        }
    }

    private Matrix valueToPixel() {
        valueToPixel.set(valueToContent);
        valueToPixel.postConcat(viewPortHandler.getMatrixTouch());
        valueToPixel.postTranslate(viewPortHandler.contentLeft(), viewPortHandler.contentTop());
        return valueToPixel;
    }

    /** Turns x/y value pairs into pixel positions, in place. */
    public void pointValuesToPixel(float[] pts) {
        valueToPixel().mapPoints(pts);
    }

    /** Turns pixel positions into x/y value pairs, in place. */
    public void pixelsToValue(float[] pixels) {
        valueToPixel().invert(pixelToValue);
        pixelToValue.mapPoints(pixels);
    }

    public void rectValueToPixel(RectF r) {
        valueToPixel().mapRect(r);
    }

    /** Like rectValueToPixel, with the y values scaled by the animation phase first. */
    public void rectToPixelPhase(RectF r, float phaseY) {
        r.top *= phaseY;
        r.bottom *= phaseY;
        valueToPixel().mapRect(r);
    }
}
