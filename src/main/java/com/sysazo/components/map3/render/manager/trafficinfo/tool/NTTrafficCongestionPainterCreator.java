/*
 * Builds the painter holder used to draw congestion lines at a given zoom level. The public entry
 * picks line colors for the lighting mode and looks up the display spec and size spec for the zoom
 * level and the level above it. It multiplies every size by the screen density captured at
 * construction, then builds two painter groups that share those colors and sizes. The first group
 * has solid inner strokes and the second has dashed ones. Each group holds stroke painters plus
 * separately built style lists for super congestion, congestion and jam, and for fine when the
 * spec allows it, each for ordinary and express roads.
 */
package com.sysazo.components.map3.render.manager.trafficinfo.tool;

import android.content.Context;

import com.sysazo.components.map3.render.manager.trafficinfo.NTTrafficCongestionLineColor;
import com.sysazo.components.map3.render.manager.trafficinfo.NTTrafficCongestionLineColorParam;
import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;

import java.util.ArrayList;
import java.util.List;

import map.style.DashedStrokeStyle;
import map.style.SolidStrokeStyle;
import map.style.StrokePainterFactory;
import map.style.StrokeStyle;

import app.traffic.LightingMode;
import app.traffic.LineSizeType;

/**
 * 渋滞線用のPainter生成ツール。
 */

public class NTTrafficCongestionPainterCreator {

    /**
     * One default color set, created when the class loads and shared by every instance; only the
     * overload without a color argument uses it.
     */
    private static final NTTrafficCongestionLineColor DEFAULT_LINE_COLOR = NTTrafficCongestionLineColor.createDefaultLineColor();

    /**
     * スケール。
     */
    private final float mDensity;

    /**
     * Reads the density once, so a creator built before a display change keeps the old scale. For
     * example, a spec width of 4 at density 2.0 becomes 8 pixels.
     */
    public NTTrafficCongestionPainterCreator(Context context) {
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Painterの生成。
     *
     * @param zoomLevel 拡大率
     * @param lightingMode 色モード
     * @param lineSizeType 渋滞線のタイプ
     * @param isShowOrdinaryArrow VICS渋滞線の矢印表示
     * @param isShowExpressArrow プローブ渋滞線の矢印表示
     */
    public NTTrafficCongestionPainterHolder createPainterHolder(int zoomLevel, LightingMode lightingMode, LineSizeType lineSizeType, boolean isShowOrdinaryArrow, boolean isShowExpressArrow) {
        // Delegates with the default colors; nothing else differs from the full overload.
        return createPainterHolder(zoomLevel, lightingMode, lineSizeType, DEFAULT_LINE_COLOR, isShowOrdinaryArrow, isShowExpressArrow);
    }

    /**
     * Painterの生成。
     *
     * @param zoomLevel 拡大率
     * @param lightingMode 色モード
     * @param lineSizeType 渋滞線のタイプ
     * @param lineColor 渋滞線色設定パラメータ
     * @param isShowOrdinaryArrow VICS渋滞線の矢印表示
     * @param isShowExpressArrow プローブ渋滞線の矢印表示
     */
    public NTTrafficCongestionPainterHolder createPainterHolder(int zoomLevel, LightingMode lightingMode, LineSizeType lineSizeType, NTTrafficCongestionLineColor lineColor, boolean isShowOrdinaryArrow, boolean isShowExpressArrow) {
        // 色設定パラメータの作成
        NTTrafficCongestionLineColorParam ordinaryColorParam = lineColor.getOrdinaryLineColorParam(lightingMode);
        // Ordinary and express colors are resolved separately but for the same lighting mode, so
        // both road types switch modes together.
        NTTrafficCongestionLineColorParam expressColorParam = lineColor.getExpressLineColorParam(lightingMode);
        // The display spec for this zoom decides three things later on: whether arrows are
        // allowed, whether fine lines are built, and which detail road types the holder reports.
        NTTrafficCongestionZoomSpecLineStyle.NTTrafficCongestionLineDispParam dispParam = NTTrafficCongestionZoomSpecLineStyle.NTTrafficCongestionLineDispParam.findParamSpec(zoomLevel);

        // スタイル設定パラメータの作成
        NTTrafficCongestionLineSizeParam sizeParam = new NTTrafficCongestionLineSizeParam();
        // Only DEFAULT takes this branch; every other value, including null, falls through to the
        // FIT size table.
        if (lineSizeType == LineSizeType.DEFAULT) {
            // DEFAULTの場合
            NTTrafficCongestionZoomSpecLineStyle.NTTrafficCongestionLineDefaultSize defaultSizeSpec = NTTrafficCongestionZoomSpecLineStyle.NTTrafficCongestionLineDefaultSize.findSizeSpec(zoomLevel);
            // The spec one zoom level higher is used only to work out how far the arrow offsets
            // change between this level and the next.
            NTTrafficCongestionZoomSpecLineStyle.NTTrafficCongestionLineDefaultSize defaultSizeSpecHigher = NTTrafficCongestionZoomSpecLineStyle.NTTrafficCongestionLineDefaultSize.findSizeSpec(zoomLevel + 1);
            // When the next level has no spec, the current spec stands in so both variations
            // become zero. Example: ordinaryOffset 3 here and 5 at the next level with density 2
            // gives an offset of 6 and a variation of 4; at the top level the variation is 0.
            if (defaultSizeSpecHigher == NTTrafficCongestionZoomSpecLineStyle.NTTrafficCongestionLineDefaultSize.NONE) {
                defaultSizeSpecHigher = defaultSizeSpec;
            }
            sizeParam.ordinaryInWidth = defaultSizeSpec.ordinaryInWidth * mDensity;
            sizeParam.ordinaryOutWidth = defaultSizeSpec.ordinaryOutWidth * mDensity;
            sizeParam.expressInWidth = defaultSizeSpec.expressInWidth * mDensity;
            sizeParam.expressOutWidth = defaultSizeSpec.expressOutWidth * mDensity;
            sizeParam.ordinaryOffset = defaultSizeSpec.ordinaryOffset * mDensity;
            sizeParam.ordinaryVariation = (defaultSizeSpecHigher.ordinaryOffset - defaultSizeSpec.ordinaryOffset) * mDensity;
            sizeParam.expressOffset = defaultSizeSpec.expressOffset * mDensity;
            sizeParam.expressVariation = (defaultSizeSpecHigher.expressOffset - defaultSizeSpec.expressOffset) * mDensity;
            // The dash pattern is {dash length, gap length}, both scaled by density, and is used
            // only by the dashed inner strokes.
            sizeParam.dashIntervals = new float[] { defaultSizeSpec.dashLength * mDensity, defaultSizeSpec.dashInterval * mDensity };
        } else {
            // FITの場合
            NTTrafficCongestionZoomSpecLineStyle.NTTrafficCongestionLineFitSize fitSizeSpec = NTTrafficCongestionZoomSpecLineStyle.NTTrafficCongestionLineFitSize.findSizeSpec(zoomLevel);
            // Same lookup and same NONE fallback as the DEFAULT branch, but read from the FIT
            // table.
            NTTrafficCongestionZoomSpecLineStyle.NTTrafficCongestionLineFitSize fitSizeSpecHigher = NTTrafficCongestionZoomSpecLineStyle.NTTrafficCongestionLineFitSize.findSizeSpec(zoomLevel + 1);
            if (fitSizeSpecHigher == NTTrafficCongestionZoomSpecLineStyle.NTTrafficCongestionLineFitSize.NONE) {
                fitSizeSpecHigher = fitSizeSpec;
            }
            sizeParam.ordinaryInWidth = fitSizeSpec.ordinaryInWidth * mDensity;
            sizeParam.ordinaryOutWidth = fitSizeSpec.ordinaryOutWidth * mDensity;
            sizeParam.expressInWidth = fitSizeSpec.expressInWidth * mDensity;
            sizeParam.expressOutWidth = fitSizeSpec.expressOutWidth * mDensity;
            sizeParam.ordinaryOffset = fitSizeSpec.ordinaryOffset * mDensity;
            sizeParam.ordinaryVariation = (fitSizeSpecHigher.ordinaryOffset - fitSizeSpec.ordinaryOffset) * mDensity;
            sizeParam.expressOffset = fitSizeSpec.expressOffset * mDensity;
            sizeParam.expressVariation = (fitSizeSpecHigher.expressOffset - fitSizeSpec.expressOffset) * mDensity;
            // The FIT results land in the same size fields, so the code below does not know which
            // table was used.
            sizeParam.dashIntervals = new float[] { fitSizeSpec.dashLength * mDensity, fitSizeSpec.dashInterval * mDensity };
        }

        // Hands the resolved colors, display spec and pixel sizes to the private overload that
        // builds the groups.
        return createPainterHolder(ordinaryColorParam, expressColorParam, dispParam, sizeParam, isShowOrdinaryArrow, isShowExpressArrow);
    }

    /**
     * Builds both groups from identical inputs and then copies the display spec's road type list
     * and the four offset values into the holder.
     */
    private NTTrafficCongestionPainterHolder createPainterHolder(NTTrafficCongestionLineColorParam ordinaryColorParam, NTTrafficCongestionLineColorParam expressColorParam, NTTrafficCongestionZoomSpecLineStyle.NTTrafficCongestionLineDispParam dispParam, NTTrafficCongestionLineSizeParam sizeParam, boolean isShowOrdinaryArrow, boolean isShowExpressArrow) {
        // The group built with isExpressLine false fills the first (VICS) slot and the one built
        // with true fills the second (probe) slot. Each group takes its own arrow flag.
        NTTrafficCongestionPainterHolder holder = NTTrafficCongestionPainterHolder.createPainterHolder(
                createPainterGroup(ordinaryColorParam, expressColorParam, sizeParam, dispParam, false, isShowOrdinaryArrow),
                createPainterGroup(ordinaryColorParam, expressColorParam, sizeParam, dispParam, true, isShowExpressArrow));
        holder.setShowDetailRoadTypeList(dispParam.detailRoadTypeList);
        // These offsets are the density-scaled values from the size spec; the holder only stores
        // them for its callers.
        holder.setOffset(sizeParam.ordinaryOffset, sizeParam.ordinaryVariation, sizeParam.expressOffset, sizeParam.expressVariation);
        return holder;
    }

    /**
     * 渋滞線の外枠と内塗りを作成し、リストにして返す。
     * (外枠が一番下に来る形になるので注意)
     */
    private List<INTNvGLStrokePainter> createCongestionPainter(float lineSizeIn, float lineSizeOut, int fillColor, int outlineColor, boolean isOutlined, float[] ds, boolean isExpressLine) {
        // Builds the style list and converts it to painters through StrokePainterFactory.
        // createPainterGroup builds a second, separate style list with the same arguments for the
        // group to store.
        List<StrokeStyle> styleList = createCongestionStyleList(lineSizeIn, lineSizeOut, fillColor, outlineColor, isOutlined, ds, isExpressLine);
        return StrokePainterFactory.createPainters(styleList);
    }

    /**
     * 渋滞線の外枠と内塗りを作成し、リストにして返す。
     * (外枠が一番下に来る形になるので注意)
     */
    private List<StrokeStyle> createCongestionStyleList(float lineSizeIn, float lineSizeOut, int fillColor, int outlineColor, boolean isOutlined, float[] ds, boolean isExpressLine) {
        // A negative width leaves out that layer, but a width of zero is still added. If both
        // widths are negative the list comes back empty.
        List<StrokeStyle> styleList = new ArrayList<StrokeStyle>();
        // The outline is always a solid stroke; only the inner fill changes to a dashed stroke
        // driven by the dash pattern.
        if (isExpressLine) {
            if (lineSizeOut >= 0) {
                SolidStrokeStyle outStyle = new SolidStrokeStyle(lineSizeOut, outlineColor, false);
                // Every congestion layer carries the same outlined flag, which is true only when
                // the display spec allows arrows and the caller asked for them.
                outStyle.outlined = isOutlined;
                styleList.add(outStyle);
            }
            if (lineSizeIn >= 0) {
                DashedStrokeStyle inStyle = new DashedStrokeStyle(fillColor, lineSizeIn, ds);
                inStyle.outlined = isOutlined;
                styleList.add(inStyle);
            }
        } else {
            if (lineSizeOut >= 0) {
                SolidStrokeStyle outStyle = new SolidStrokeStyle(lineSizeOut, outlineColor, false);
                outStyle.outlined = isOutlined;
                styleList.add(outStyle);
            }
            if (lineSizeIn >= 0) {
                SolidStrokeStyle inStyle = new SolidStrokeStyle(lineSizeIn, fillColor, false);
                inStyle.outlined = isOutlined;
                styleList.add(inStyle);
            }
        }
        return styleList;
    }

    /**
     * 順調時の線の外枠と内塗りを作成し、リストにして返す。
     */
    private List<INTNvGLStrokePainter> createFinePainter(float lineSizeIn, float lineSizeOut, int fillColor, int outlineColor, float[] ds, boolean isExpressLine) {
        List<StrokeStyle> styleList = createFineStyleList(lineSizeIn, lineSizeOut, fillColor, outlineColor, ds, isExpressLine);
        return StrokePainterFactory.createPainters(styleList);
    }

    /**
     * 順調時の線の外枠と内塗りを作成し、リストにして返す。
     */
    private List<StrokeStyle> createFineStyleList(float lineSizeIn, float lineSizeOut, int fillColor, int outlineColor, float[] ds, boolean isExpressLine) {
        // Same layering and negative-width rule as the congestion styles, but outlined is never
        // set. The solid strokes on the non-dashed branch pass true as the third constructor
        // argument instead of false.
        List<StrokeStyle> styleList = new ArrayList<StrokeStyle>();
        if (isExpressLine) {
            if (lineSizeOut >= 0) {
                styleList.add(new SolidStrokeStyle(lineSizeOut, outlineColor, false));
            }
            if (lineSizeIn >= 0) {
                styleList.add(new DashedStrokeStyle(fillColor, lineSizeIn, ds));
            }
        } else {
            if (lineSizeOut >= 0) {
                styleList.add(new SolidStrokeStyle(lineSizeOut, outlineColor, true));
            }
            if (lineSizeIn >= 0) {
                styleList.add(new SolidStrokeStyle(lineSizeIn, fillColor, true));
            }
        }
        return styleList;
    }

    /**
     * Produces one group covering both road types. The isExpressLine flag selects solid or dashed
     * inner strokes for the whole group, not for one road type.
     */
    private NTTrafficCongestionPainterHolder.NTTrafficCongestionPainterGroup createPainterGroup(NTTrafficCongestionLineColorParam ordinaryColorParam, NTTrafficCongestionLineColorParam expressColorParam, NTTrafficCongestionLineSizeParam sizeParam, NTTrafficCongestionZoomSpecLineStyle.NTTrafficCongestionLineDispParam dispParam, boolean isExpressLine, boolean isShowArrow) {
        // 描画関連のローカル変数の設定
        float lineWidthOrdinary = sizeParam.ordinaryInWidth;
        float outlineWidthOrdinary = sizeParam.ordinaryOutWidth;
        // The ordinary background color is the outline color for express lines as well; the
        // express color set supplies only fill colors here.
        int outlineColorOrdinary = ordinaryColorParam.backgroundColor;
        float lineWidthExpress = sizeParam.expressInWidth;
        float outlineWidthExpress = sizeParam.expressOutWidth;
        float[] ds = sizeParam.dashIntervals;

        // Both conditions are required, so a group whose caller asked for arrows still gets no
        // outlining at zoom levels whose spec disables arrows.
        boolean isOutlined = dispParam.isArrow && isShowArrow;

        // 一般道と有料道の準備
        List<INTNvGLStrokePainter> ordinarySuperCongestionPainter = createCongestionPainter(lineWidthOrdinary, outlineWidthOrdinary, ordinaryColorParam.superCongestionColor, outlineColorOrdinary, isOutlined, ds, isExpressLine);
        List<INTNvGLStrokePainter> expressSuperCongestionPainter = createCongestionPainter(lineWidthExpress, outlineWidthExpress, expressColorParam.superCongestionColor, outlineColorOrdinary, isOutlined, ds, isExpressLine);

        List<INTNvGLStrokePainter> ordinaryCongestionPainter = createCongestionPainter(lineWidthOrdinary, outlineWidthOrdinary, ordinaryColorParam.congestionColor, outlineColorOrdinary, isOutlined, ds, isExpressLine);
        List<INTNvGLStrokePainter> expressCongestionPainter = createCongestionPainter(lineWidthExpress, outlineWidthExpress, expressColorParam.congestionColor, outlineColorOrdinary, isOutlined, ds, isExpressLine);

        List<INTNvGLStrokePainter> ordinaryJamPainter = createCongestionPainter(lineWidthOrdinary, outlineWidthOrdinary, ordinaryColorParam.jamColor, outlineColorOrdinary, isOutlined, ds, isExpressLine);
        List<INTNvGLStrokePainter> expressJamPainter = createCongestionPainter(lineWidthExpress, outlineWidthExpress, expressColorParam.jamColor, outlineColorOrdinary, isOutlined, ds, isExpressLine);

        // When fine lines are disabled these stay null, so the group returns null for FINE, and
        // unload and destroy skip them.
        List<INTNvGLStrokePainter> ordinaryFinePainter = null;
        List<INTNvGLStrokePainter> expressFinePainter = null;

        if (dispParam.isShowFine) {
            ordinaryFinePainter = createFinePainter(lineWidthOrdinary, outlineWidthOrdinary, ordinaryColorParam.fineColor, outlineColorOrdinary, ds, isExpressLine);
            expressFinePainter = createFinePainter(lineWidthExpress, outlineWidthExpress, expressColorParam.fineColor, outlineColorOrdinary, ds, isExpressLine);
        }

        // 構築
        NTTrafficCongestionPainterHolder.NTTrafficCongestionPainterGroup painterSet = new NTTrafficCongestionPainterHolder.NTTrafficCongestionPainterGroup();
        painterSet.setOrdinaryPainter(ordinarySuperCongestionPainter, ordinaryCongestionPainter, ordinaryJamPainter, ordinaryFinePainter);
        painterSet.setExpressPainter(expressSuperCongestionPainter, expressCongestionPainter, expressJamPainter, expressFinePainter);

        // Fresh style lists are built instead of reusing the ones behind the painters, so the
        // stored styles are separate objects from the painters' inputs.
        List<StrokeStyle> ordinarySuperCongestionStyle = createCongestionStyleList(lineWidthOrdinary, outlineWidthOrdinary, ordinaryColorParam.superCongestionColor, outlineColorOrdinary, isOutlined, ds, isExpressLine);
        List<StrokeStyle> ordinaryCongestionStyle = createCongestionStyleList(lineWidthOrdinary, outlineWidthOrdinary, ordinaryColorParam.congestionColor, outlineColorOrdinary, isOutlined, ds, isExpressLine);
        List<StrokeStyle> ordinaryJamStyle = createCongestionStyleList(lineWidthOrdinary, outlineWidthOrdinary, ordinaryColorParam.jamColor, outlineColorOrdinary, isOutlined, ds, isExpressLine);

        painterSet.setOrdinaryStyleList(ordinarySuperCongestionStyle, ordinaryCongestionStyle, ordinaryJamStyle);

        List<StrokeStyle> expressSuperCongestionStyle = createCongestionStyleList(lineWidthExpress, outlineWidthExpress, expressColorParam.superCongestionColor, outlineColorOrdinary, isOutlined, ds, isExpressLine);
        List<StrokeStyle> expressCongestionStyle = createCongestionStyleList(lineWidthExpress, outlineWidthExpress, expressColorParam.congestionColor, outlineColorOrdinary, isOutlined, ds, isExpressLine);
        List<StrokeStyle> expressJamStyle = createCongestionStyleList(lineWidthExpress, outlineWidthExpress, expressColorParam.jamColor, outlineColorOrdinary, isOutlined, ds, isExpressLine);

        painterSet.setExpressStyleList(expressSuperCongestionStyle, expressCongestionStyle, expressJamStyle);

        // Fine style lists are set only here; otherwise the new group's fine style fields stay
        // null, matching the null fine painters.
        if (dispParam.isShowFine) {
            List<StrokeStyle> ordinaryFineStyle = createFineStyleList(lineWidthOrdinary, outlineWidthOrdinary, ordinaryColorParam.fineColor, outlineColorOrdinary, ds, isExpressLine);
            List<StrokeStyle> expressFineStyle = createFineStyleList(lineWidthExpress, outlineWidthExpress, expressColorParam.fineColor, outlineColorOrdinary, ds, isExpressLine);
            painterSet.setFineOrdinaryStyleList(ordinaryFineStyle);
            painterSet.setFineExpressStyleList(expressFineStyle);
        }

        return painterSet;
    }
}
