package com.sysazo.components.map3.render.manager.trafficinfo.tool;

/**
 * Per-zoom size tables for regulation lines, zoom 8 to 24. A regulation is drawn on the same road
 * line as its congestion, so each entry takes the widths and offsets of the congestion table of the
 * same kind at that zoom.
 */
public class NTTrafficRegulationZoomSpecLineStyle {

    /**
     * Line sizes used when the fit size is selected.
     */
    public enum NTTrafficRegulationLineFitSize {
        NONE(-1),
        ZOOM8(8),
        ZOOM9(9),
        ZOOM10(10),
        ZOOM11(11),
        ZOOM12(12),
        ZOOM13(13),
        ZOOM14(14),
        ZOOM15(15),
        ZOOM16(16),
        ZOOM17(17),
        ZOOM18(18),
        ZOOM19(19),
        ZOOM20(20),
        ZOOM21(21),
        ZOOM22(22),
        ZOOM23(23),
        ZOOM24(24);

        public final int zoomLevel;
        public final float ordinaryInWidth;
        public final float ordinaryOutWidth;
        public final float expressInWidth;
        public final float expressOutWidth;
        public final float ordinaryOffset;
        public final float expressOffset;

        NTTrafficRegulationLineFitSize(final int zoom) {
            final NTTrafficCongestionZoomSpecLineStyle.NTTrafficCongestionLineFitSize spec = NTTrafficCongestionZoomSpecLineStyle.NTTrafficCongestionLineFitSize.findSizeSpec(zoom);
            zoomLevel = zoom;
            ordinaryInWidth = spec.ordinaryInWidth;
            ordinaryOutWidth = spec.ordinaryOutWidth;
            expressInWidth = spec.expressInWidth;
            expressOutWidth = spec.expressOutWidth;
            ordinaryOffset = spec.ordinaryOffset;
            expressOffset = spec.expressOffset;
        }

        /** An unknown zoom yields NONE, whose values are all zero. */
        public static NTTrafficRegulationLineFitSize findSizeSpec(final int zoomLevel) {
            for (NTTrafficRegulationLineFitSize spec : values()) {
                if (zoomLevel == spec.zoomLevel) {
                    return spec;
                }
            }
            return NONE;
        }
    }

    /**
     * Line sizes used with the default size.
     */
    public enum NTTrafficRegulationLineDefaultSize {
        NONE(-1),
        ZOOM8(8),
        ZOOM9(9),
        ZOOM10(10),
        ZOOM11(11),
        ZOOM12(12),
        ZOOM13(13),
        ZOOM14(14),
        ZOOM15(15),
        ZOOM16(16),
        ZOOM17(17),
        ZOOM18(18),
        ZOOM19(19),
        ZOOM20(20),
        ZOOM21(21),
        ZOOM22(22),
        ZOOM23(23),
        ZOOM24(24);

        public final int zoomLevel;
        public final float ordinaryInWidth;
        public final float ordinaryOutWidth;
        public final float expressInWidth;
        public final float expressOutWidth;
        public final float ordinaryOffset;
        public final float expressOffset;

        NTTrafficRegulationLineDefaultSize(final int zoom) {
            final NTTrafficCongestionZoomSpecLineStyle.NTTrafficCongestionLineDefaultSize spec = NTTrafficCongestionZoomSpecLineStyle.NTTrafficCongestionLineDefaultSize.findSizeSpec(zoom);
            zoomLevel = zoom;
            ordinaryInWidth = spec.ordinaryInWidth;
            ordinaryOutWidth = spec.ordinaryOutWidth;
            expressInWidth = spec.expressInWidth;
            expressOutWidth = spec.expressOutWidth;
            ordinaryOffset = spec.ordinaryOffset;
            expressOffset = spec.expressOffset;
        }

        /** An unknown zoom yields NONE, whose values are all zero. */
        public static NTTrafficRegulationLineDefaultSize findSizeSpec(final int zoomLevel) {
            for (NTTrafficRegulationLineDefaultSize spec : values()) {
                if (zoomLevel == spec.zoomLevel) {
                    return spec;
                }
            }
            return NONE;
        }
    }
}
