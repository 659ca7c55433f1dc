/*
 * Holds the scale bar's placement, sizes and colors, and the two calculations that drawing depends
 * on. fitRatio converts a step's length into a bar width in pixels or a rejection code, and
 * createScale builds a fallback label sized to exactly maxRatio pixels.
 */
package app.scalebar;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;

import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;

import java.math.BigDecimal;

import app.color.FloatColor;
import app.color.ScaleUtils;
import app.color.PartsName;
import app.color.LabelResult;

import app.traffic.Anchor;

import render.gl.GlRenderContext;
import render.gl.ScreenQuadRenderer;

public final class ScaleBarStyle {

    /** アンカー位置 */
    public Anchor position;
    public PointF origin;
    public float margin;
    public PointF padding;

    /** ライン描画に使う */
    public ScreenQuadRenderer lineRenderer;

    public float maxRatio;
    public float minRatio;

    public int tickLength;
    public int tickHeight;

    public int outlineWidth;
    public int outlineColor;

    public int lineColor;

    public final void drawRect(
            GlRenderContext dc,
            NTNvProjectionCamera proj,
            RectF aabb,
            int color)
    {
        // Only the RGB channels of the packed color are used. Alpha is forced to 1, so translucent
        // colors draw opaque.
        lineRenderer.drawQuad(
                dc,
                proj,
                null,
                aabb.left,
                aabb.top,
                aabb.right,
                aabb.bottom,
                new FloatColor(
                        Color.red(color) / 255.0f,
                        Color.green(color) / 255.0f,
                        Color.blue(color) / 255.0f,
                        1.0f),
                false);
    }

    public final LabelResult createScale(
            float ratio, ScaleEntry target)
    {
        int size = 1;
        // size counts how many units maxRatio pixels cover, truncated, with 1 as the floor. Ratio
        // 3 and maxRatio 240 give 720; a unit factor of 1000 truncates that to 0, so size becomes
        // 1.
        int i = (int)((ratio *
                (float)this.maxRatio) /
                ScaleUtils.unitFactor(target.scale.unit));
        if (i != 0) {
            size = i;
        }

        return new LabelResult(new PartsName(new BigDecimal(size), target.scale.unit),
                (int) maxRatio);
    }

    public final float fitRatio(float ratio, ScaleEntry target)
    {
        // b is the step's width in pixels at this ratio. For example, length 300 at ratio 2 gives
        // 150, which is returned when it lies between minRatio and maxRatio.
        double b = target.scale.getLength() / ratio;
        if (b < (double) this.minRatio) {
            return -2f;
        } else if (b > (double) this.maxRatio) {
            return -1f;
        }
        return (float)b;
    }
}
