package com.sysazo.components.map3.render.manager.trafficinfo.tool;

/**
 * The sizes in pixels of the congestion lines at one zoom level: the inner and outline widths of
 * ordinary and express roads, their offsets from the road, how much the offsets change up to the
 * next zoom level, and the dash pattern ({dash length, gap}) of the dashed inner strokes.
 */
class NTTrafficCongestionLineSizeParam {

    float ordinaryInWidth;
    float ordinaryOutWidth;
    float expressInWidth;
    float expressOutWidth;
    float ordinaryOffset;
    float ordinaryVariation;
    float expressOffset;
    float expressVariation;
    float[] dashIntervals;
}
