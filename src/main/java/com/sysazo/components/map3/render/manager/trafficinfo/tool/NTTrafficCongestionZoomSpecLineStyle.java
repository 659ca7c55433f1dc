/*
 * Per-zoom lookup tables for drawing congestion lines, with one nested enum per table. Two size
 * tables, fit and default, give inner and outer stroke widths for ordinary and express roads,
 * their offsets, and a dash length and interval. A third table gives, per zoom, the detailed road
 * types to draw plus two boolean flags. Each table has a static finder that scans its constants
 * for an exact zoom match and falls back to NONE, so zoom levels outside 8–24 get zero sizes or an
 * empty road type list.
 */
package com.sysazo.components.map3.render.manager.trafficinfo.tool;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.traffic.DetailRoadType;

public class NTTrafficCongestionZoomSpecLineStyle {

    /**
     * Nothing is stored per instance; all data lives in the static enum constants.
     */
    public NTTrafficCongestionZoomSpecLineStyle() {
    }

    /**
     * Fit size table: ordinary widths and offset are zero at zoom 8–11, so only express roads get
     * a visible stroke there, and ordinary strokes start at zoom 12 (inner 2, outer 4).
     */
    public enum NTTrafficCongestionLineFitSize {
        NONE(-1, 0, 0, 0, 0, 0, 0, 0, 0),
        ZOOM8(8, 0, 0, 3, 5, 0, 0, 8, 2),
        ZOOM9(9, 0, 0, 3, 5, 0, 1.5f, 8, 2),
        ZOOM10(10, 0, 0, 3.5f, 5, 0, 2.2f, 8, 2),
        ZOOM11(11, 0, 0, 3.5f, 5, 0, 2, 8, 2),
        ZOOM12(12, 2, 4, 4, 6, 1.4f, 2.3f, 8, 2),
        ZOOM13(13, 2.5f, 4, 4, 6, 1.4f, 2.3f, 8, 2),
        ZOOM14(14, 2.5f, 3.8f, 4, 6, 1.6f, 2.0f, 8, 2),
        ZOOM15(15, 2.5f, 4.5f, 4.5f, 7, 1.6f, 1.5f, 10, 2),
        ZOOM16(16, 2.8f, 5.5f, 5.5f, 7, 2.6f, 4, 12, 2),
        ZOOM17(17, 3.2f, 5.5f, 5.5f, 7, 6, 4.5f, 12, 2),
        ZOOM18(18, 4, 5.5f, 5.5f, 7, 9, 6.5f, 18, 2),
        ZOOM19(19, 4, 5.5f, 6, 7.5f, 20, 6.5f, 18, 2),
        ZOOM20(20, 4, 5.5f, 6, 7.5f, 40, 6.5f, 18, 2),
        ZOOM21(21, 4, 5.5f, 6, 7.5f, 70, 6.5f, 18, 2),
        ZOOM22(22, 4, 5.5f, 6.5f, 8, 110, 6.5f, 22, 2),
        ZOOM23(23, 4, 5.5f, 6.5f, 8, 150, 6.5f, 22, 2),
        ZOOM24(24, 4, 5.5f, 6.5f, 8, 200, 6.5f, 22, 2);

        public final int zoomLevel;
        public final float ordinaryInWidth;
        public final float ordinaryOutWidth;
        public final float expressInWidth;
        public final float expressOutWidth;
        public final float ordinaryOffset;
        public final float expressOffset;
        public final float dashLength;
        public final float dashInterval;

        /**
         * Arguments run: zoom, ordinary inner and outer width, express inner and outer width,
         * ordinary offset, express offset, dash length, dash interval; a reordered row would
         * silently swap widths and offsets.
         */
        NTTrafficCongestionLineFitSize(final int zoom, final float inStrokeWidth, final float outStrokeWidth, final float inExpressStrokeWidth, final float outExpressStrokeWidth, final float baseOffset, final float expressBaseOffset, final float dashLength, final float dashInterval) {
            zoomLevel = zoom;
            ordinaryInWidth = inStrokeWidth;
            ordinaryOutWidth = outStrokeWidth;
            expressInWidth = inExpressStrokeWidth;
            expressOutWidth = outExpressStrokeWidth;
            ordinaryOffset = baseOffset;
            expressOffset = expressBaseOffset;
            this.dashLength = dashLength;
            this.dashInterval = dashInterval;
        }

        /**
         * Linear scan in declaration order, returning the first constant whose zoomLevel matches;
         * zoom levels are unique per constant, so at most one can match. An input of -1 matches
         * NONE itself, and any other unlisted zoom, such as 7 or 25, reaches the fallback; either
         * way every size is 0.
         */
        public static NTTrafficCongestionLineFitSize findSizeSpec(final int zoomLevel) {
            for (NTTrafficCongestionLineFitSize spec : values()) {
                if (zoomLevel == spec.zoomLevel) {
                    return spec;
                }
            }
            return NONE;
        }
    }

    /**
     * Default size table: at low zoom it has larger offsets than the fit table (express offset 2.5
     * vs 1.5 at zoom 9, ordinary offset 2 vs 1.4 at zoom 12). From zoom 19 up, both tables hold
     * the same values.
     */
    public enum NTTrafficCongestionLineDefaultSize {
        NONE(-1, 0, 0, 0, 0, 0, 0, 0, 0),
        ZOOM8(8, 0, 0, 3f, 5f, 0, 0, 8, 2f),
        ZOOM9(9, 0, 0, 3f, 5f, 0, 2.5f, 8, 2f),
        ZOOM10(10, 0, 0, 3.5f, 5f, 0, 3.5f, 8, 2f),
        ZOOM11(11, 0, 0, 3.5f, 5f, 0, 4, 8, 2f),
        ZOOM12(12, 2f, 4f, 4f, 6f, 2f, 4.5f, 8, 2f),
        ZOOM13(13, 2.5f, 4f, 4f, 6f, 2f, 5f, 8, 2f),
        ZOOM14(14, 2.5f, 3.8f, 4f, 6f, 3f, 6f, 8, 2f),
        ZOOM15(15, 2.8f, 4.8f, 5f, 7f, 4.5f, 6.5f, 10, 2f),
        ZOOM16(16, 3.2f, 5.5f, 5.5f, 7f, 4.5f, 6.5f, 12, 2f),
        ZOOM17(17, 4f, 5.5f, 5.5f, 7f, 6f, 6.5f, 12, 2f),
        ZOOM18(18, 4, 5.5f, 6f, 7.5f, 9, 6.5f, 18, 2f),
        ZOOM19(19, 4, 5.5f, 6f, 7.5f, 20, 6.5f, 18, 2f),
        ZOOM20(20, 4, 5.5f, 6f, 7.5f, 40, 6.5f, 18, 2f),
        ZOOM21(21, 4, 5.5f, 6f, 7.5f, 70, 6.5f, 18, 2f),
        ZOOM22(22, 4, 5.5f, 6.5f, 8f, 110, 6.5f, 22, 2f),
        ZOOM23(23, 4, 5.5f, 6.5f, 8f, 150, 6.5f, 22, 2f),
        ZOOM24(24, 4, 5.5f, 6.5f, 8f, 200, 6.5f, 22, 2f);

        public final int zoomLevel;
        public final float ordinaryInWidth;
        public final float ordinaryOutWidth;
        public final float expressInWidth;
        public final float expressOutWidth;
        public final float ordinaryOffset;
        public final float expressOffset;
        public final float dashLength;
        public final float dashInterval;

        NTTrafficCongestionLineDefaultSize(final int zoom, final float inStrokeWidth, final float outStrokeWidth, final float inExpressStrokeWidth, final float outExpressStrokeWidth, final float baseOffset, final float expressBaseOffset, final float dashLength, final float dashInterval) {
            zoomLevel = zoom;
            ordinaryInWidth = inStrokeWidth;
            ordinaryOutWidth = outStrokeWidth;
            expressInWidth = inExpressStrokeWidth;
            expressOutWidth = outExpressStrokeWidth;
            ordinaryOffset = baseOffset;
            expressOffset = expressBaseOffset;
            this.dashLength = dashLength;
            this.dashInterval = dashInterval;
        }

        /**
         * Same lookup as the fit table: exact match on zoomLevel, NONE otherwise.
         */
        public static NTTrafficCongestionLineDefaultSize findSizeSpec(final int zoomLevel) {
            for (NTTrafficCongestionLineDefaultSize spec : values()) {
                if (zoomLevel == spec.zoomLevel) {
                    return spec;
                }
            }
            return NONE;
        }
    }

    /**
     * The road type list grows with zoom: express only at 8–11, national and major local added at
     * 12, prefecture at 13, and minor from 14 on. isArrow turns true at 14 and isShowFine at 10;
     * NONE has both false and an empty list.
     */
    public enum NTTrafficCongestionLineDispParam {
        NONE(-1, Collections.EMPTY_LIST, false, false),
        ZOOM8(8, Arrays.asList(DetailRoadType.EXPRESS), false, false),
        ZOOM9(9, Arrays.asList(DetailRoadType.EXPRESS), false, false),
        ZOOM10(10, Arrays.asList(DetailRoadType.EXPRESS), false, true),
        ZOOM11(11, Arrays.asList(DetailRoadType.EXPRESS), false, true),
        ZOOM12(12, Arrays.asList(DetailRoadType.EXPRESS, DetailRoadType.NATIONAL, DetailRoadType.MAJOR_LOCAL), false, true),
        ZOOM13(13, Arrays.asList(DetailRoadType.EXPRESS, DetailRoadType.NATIONAL, DetailRoadType.MAJOR_LOCAL, DetailRoadType.PREFECTURE), false, true),
        ZOOM14(14, Arrays.asList(DetailRoadType.EXPRESS, DetailRoadType.NATIONAL, DetailRoadType.MAJOR_LOCAL, DetailRoadType.PREFECTURE, DetailRoadType.MINOR), true, true),
        ZOOM15(15, Arrays.asList(DetailRoadType.EXPRESS, DetailRoadType.NATIONAL, DetailRoadType.MAJOR_LOCAL, DetailRoadType.PREFECTURE, DetailRoadType.MINOR), true, true),
        ZOOM16(16, Arrays.asList(DetailRoadType.EXPRESS, DetailRoadType.NATIONAL, DetailRoadType.MAJOR_LOCAL, DetailRoadType.PREFECTURE, DetailRoadType.MINOR), true, true),
        ZOOM17(17, Arrays.asList(DetailRoadType.EXPRESS, DetailRoadType.NATIONAL, DetailRoadType.MAJOR_LOCAL, DetailRoadType.PREFECTURE, DetailRoadType.MINOR), true, true),
        ZOOM18(18, Arrays.asList(DetailRoadType.EXPRESS, DetailRoadType.NATIONAL, DetailRoadType.MAJOR_LOCAL, DetailRoadType.PREFECTURE, DetailRoadType.MINOR), true, true),
        ZOOM19(19, Arrays.asList(DetailRoadType.EXPRESS, DetailRoadType.NATIONAL, DetailRoadType.MAJOR_LOCAL, DetailRoadType.PREFECTURE, DetailRoadType.MINOR), true, true),
        ZOOM20(20, Arrays.asList(DetailRoadType.EXPRESS, DetailRoadType.NATIONAL, DetailRoadType.MAJOR_LOCAL, DetailRoadType.PREFECTURE, DetailRoadType.MINOR), true, true),
        ZOOM21(21, Arrays.asList(DetailRoadType.EXPRESS, DetailRoadType.NATIONAL, DetailRoadType.MAJOR_LOCAL, DetailRoadType.PREFECTURE, DetailRoadType.MINOR), true, true),
        ZOOM22(22, Arrays.asList(DetailRoadType.EXPRESS, DetailRoadType.NATIONAL, DetailRoadType.MAJOR_LOCAL, DetailRoadType.PREFECTURE, DetailRoadType.MINOR), true, true),
        ZOOM23(23, Arrays.asList(DetailRoadType.EXPRESS, DetailRoadType.NATIONAL, DetailRoadType.MAJOR_LOCAL, DetailRoadType.PREFECTURE, DetailRoadType.MINOR), true, true),
        ZOOM24(24, Arrays.asList(DetailRoadType.EXPRESS, DetailRoadType.NATIONAL, DetailRoadType.MAJOR_LOCAL, DetailRoadType.PREFECTURE, DetailRoadType.MINOR), true, true);

        public final int zoomLevel;
        public final boolean isArrow;
        public final boolean isShowFine;
        /**
         * The lists come from Arrays.asList, which is fixed-size, or Collections.EMPTY_LIST, which
         * is immutable, so add or remove on them throws UnsupportedOperationException.
         */
        public List<DetailRoadType> detailRoadTypeList;

        NTTrafficCongestionLineDispParam(final int zoomLevel, final List<DetailRoadType> detailRoadTypeList, final boolean isArrow, final boolean isShowFine) {
            this.detailRoadTypeList = detailRoadTypeList;
            this.zoomLevel = zoomLevel;
            this.isArrow = isArrow;
            this.isShowFine = isShowFine;
        }

        /**
         * Exact zoom match or NONE; a caller iterating detailRoadTypeList for an unknown zoom
         * simply sees no road types.
         */
        public static NTTrafficCongestionLineDispParam findParamSpec(final int zoomLevel) {
            for (NTTrafficCongestionLineDispParam spec : values()) {
                if (zoomLevel == spec.zoomLevel) {
                    return spec;
                }
            }
            return NONE;
        }
    }
}
