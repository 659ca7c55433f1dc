/*
 * Builds the stroke painters and offsets used to draw regulation lines at one zoom level. The
 * public entry picks colours for the lighting mode and a size row from the default or fit table.
 * It scales every width and offset by screen density and derives each offset's variation from the
 * next zoom's row. It then turns the widths and colours into two painter lists, ordinary and
 * express, and wraps them with the offsets in a painter holder. Density is read once in the
 * constructor and reused for every call.
 */
package com.sysazo.components.map3.render.manager.trafficinfo.tool;

import android.content.Context;

import com.sysazo.components.map3.render.manager.trafficinfo.NTTrafficRegulationLineColor;
import com.sysazo.components.map3.render.manager.trafficinfo.NTTrafficRegulationLineColorParam;
import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;

import java.util.ArrayList;
import java.util.List;

import map.style.SolidStrokeStyle;
import map.style.StrokePainterFactory;
import app.traffic.LightingMode;
import app.traffic.LineSizeType;

public class NTTrafficRegulationPainterCreator {

    /**
     * Display density from the Context; every width and offset taken from a size table is
     * multiplied by it.
     */
    private final float mDensity;
    /**
     * Static, so one default colour object is created at class load and shared by all creators;
     * used when a caller passes no colour.
     */
    private static final NTTrafficRegulationLineColor DEFAULT_LINE_COLOR = NTTrafficRegulationLineColor.createDefaultLineColor();

    public NTTrafficRegulationPainterCreator(final Context context) {
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Only offsets and variations are stored on the holder; the widths are consumed here, baked
     * into the painters.
     */
    private NTTrafficRegulationPainterHolder createPainterHolder(final NTTrafficRegulationLineColorParam lineColorParam,
                                                                 final NTTrafficRegulationLineSizeParam lineScaleParam) {
        final NTTrafficRegulationPainterHolder painterHolder = NTTrafficRegulationPainterHolder.createPainterHolder(createPainterGroup(lineColorParam, lineScaleParam));
        painterHolder.setOffset(lineScaleParam.ordinaryOffset, lineScaleParam.ordinaryVariation, lineScaleParam.expressOffset, lineScaleParam.expressVariation);
        return painterHolder;
    }

    /**
     * Same as the four-argument overload, using DEFAULT_LINE_COLOR.
     */
    public NTTrafficRegulationPainterHolder createPainterHolder(final int zoomLevel, final LightingMode lightingMode, final LineSizeType fitSize) {
        return createPainterHolder(zoomLevel, lightingMode, fitSize, DEFAULT_LINE_COLOR);
    }

    /**
     * Both branches apply the same formulas; they differ only in which table supplies the row.
     */
    public NTTrafficRegulationPainterHolder createPainterHolder(final int zoomLevel, final LightingMode lightingMode, final LineSizeType fitSize, final NTTrafficRegulationLineColor lineColor) {
        final NTTrafficRegulationLineColorParam lineColorParam = lineColor.getLineColorParam(lightingMode);
        final NTTrafficRegulationLineSizeParam lineScaleParam = new NTTrafficRegulationLineSizeParam();

        // Only LineSizeType.DEFAULT selects the default table; any other value, including null,
        // falls to the fit table.
        if (fitSize == LineSizeType.DEFAULT) {
            final NTTrafficRegulationZoomSpecLineStyle.NTTrafficRegulationLineDefaultSize sizeSpec = NTTrafficRegulationZoomSpecLineStyle.NTTrafficRegulationLineDefaultSize.findSizeSpec(zoomLevel);
            final NTTrafficRegulationZoomSpecLineStyle.NTTrafficRegulationLineDefaultSize nextSizeSpec = NTTrafficRegulationZoomSpecLineStyle.NTTrafficRegulationLineDefaultSize.findSizeSpec(zoomLevel + 1);
            // When zoomLevel + 1 has no row, the current row stands in, so both variations become
            // 0 rather than the negative of the current offset.
            final NTTrafficRegulationZoomSpecLineStyle.NTTrafficRegulationLineDefaultSize validNextSizeSpec = nextSizeSpec != NTTrafficRegulationZoomSpecLineStyle.NTTrafficRegulationLineDefaultSize.NONE ? nextSizeSpec : sizeSpec;
            lineScaleParam.ordinaryInWidth = sizeSpec.ordinaryInWidth * mDensity;
            lineScaleParam.ordinaryOutWidth = sizeSpec.ordinaryOutWidth * mDensity;
            lineScaleParam.expressInWidth = sizeSpec.expressInWidth * mDensity;
            lineScaleParam.expressOutWidth = sizeSpec.expressOutWidth * mDensity;
            lineScaleParam.ordinaryOffset = sizeSpec.ordinaryOffset * mDensity;
            // Variation is the offset change to the next zoom, scaled: offsets of 2 and 3 with
            // density 2 give an offset of 4 and a variation of 2.
            lineScaleParam.ordinaryVariation = (validNextSizeSpec.ordinaryOffset - sizeSpec.ordinaryOffset) * mDensity;
            lineScaleParam.expressOffset = sizeSpec.expressOffset * mDensity;
            lineScaleParam.expressVariation = (validNextSizeSpec.expressOffset - sizeSpec.expressOffset) * mDensity;
        } else {
            final NTTrafficRegulationZoomSpecLineStyle.NTTrafficRegulationLineFitSize sizeSpec = NTTrafficRegulationZoomSpecLineStyle.NTTrafficRegulationLineFitSize.findSizeSpec(zoomLevel);
            final NTTrafficRegulationZoomSpecLineStyle.NTTrafficRegulationLineFitSize nextSizeSpec = NTTrafficRegulationZoomSpecLineStyle.NTTrafficRegulationLineFitSize.findSizeSpec(zoomLevel + 1);
            final NTTrafficRegulationZoomSpecLineStyle.NTTrafficRegulationLineFitSize validNextSizeSpec = nextSizeSpec != NTTrafficRegulationZoomSpecLineStyle.NTTrafficRegulationLineFitSize.NONE ? nextSizeSpec : sizeSpec;
            lineScaleParam.ordinaryInWidth = sizeSpec.ordinaryInWidth * mDensity;
            lineScaleParam.ordinaryOutWidth = sizeSpec.ordinaryOutWidth * mDensity;
            lineScaleParam.expressInWidth = sizeSpec.expressInWidth * mDensity;
            lineScaleParam.expressOutWidth = sizeSpec.expressOutWidth * mDensity;
            lineScaleParam.ordinaryOffset = sizeSpec.ordinaryOffset * mDensity;
            lineScaleParam.ordinaryVariation = (validNextSizeSpec.ordinaryOffset - sizeSpec.ordinaryOffset) * mDensity;
            lineScaleParam.expressOffset = sizeSpec.expressOffset * mDensity;
            lineScaleParam.expressVariation = (validNextSizeSpec.expressOffset - sizeSpec.expressOffset) * mDensity;
        }

        return createPainterHolder(lineColorParam, lineScaleParam);
    }

    /**
     * Ordinary and express painters share the base and background colours and differ only in
     * widths.
     */
    private NTTrafficRegulationPainterHolder.NTTrafficRegulationPainterGroup createPainterGroup(
            final NTTrafficRegulationLineColorParam lineColorParam,
            final NTTrafficRegulationLineSizeParam lineScaleParam) {
        final List<INTNvGLStrokePainter> ordinaryStylePainter = createRegulationColorStyle(lineScaleParam.ordinaryInWidth, lineScaleParam.ordinaryOutWidth, lineColorParam.baseColor, lineColorParam.backgroundColor);
        final List<INTNvGLStrokePainter> expressStylePainter = createRegulationColorStyle(lineScaleParam.expressInWidth, lineScaleParam.expressOutWidth, lineColorParam.baseColor, lineColorParam.backgroundColor);
        return new NTTrafficRegulationPainterHolder.NTTrafficRegulationPainterGroup(ordinaryStylePainter, expressStylePainter);
    }

    /**
     * Returns zero to two painters, one per non-negative width.
     */
    private List<INTNvGLStrokePainter> createRegulationColorStyle(final float inWidth, final float outWidth, final int baseColor, final int backgroundColor) {
        // The outer (background) stroke is added before the inner one so it is drawn underneath.
        final ArrayList strokeStyleList = new ArrayList<>();
        // A width of exactly 0 still adds a stroke; only negative widths are skipped.
        if (outWidth >= 0) {
            strokeStyleList.add(new SolidStrokeStyle(outWidth, backgroundColor));
        }
        if (inWidth >= 0) {
            strokeStyleList.add(new SolidStrokeStyle(inWidth, baseColor));
        }
        return StrokePainterFactory.createPainters(strokeStyleList);
    }
}
