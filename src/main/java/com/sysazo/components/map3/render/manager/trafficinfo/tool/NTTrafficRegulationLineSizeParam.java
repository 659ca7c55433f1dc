package com.sysazo.components.map3.render.manager.trafficinfo.tool;

/**
 * The sizes in pixels of the regulation lines at one zoom level: the inner and outline widths of
 * ordinary and express roads, their offsets from the road and how much the offsets change up to
 * the next zoom level.
 */
class NTTrafficRegulationLineSizeParam {

    float ordinaryInWidth;
    float ordinaryOutWidth;
    float expressInWidth;
    float expressOutWidth;
    float ordinaryOffset;
    float ordinaryVariation;
    float expressOffset;
    float expressVariation;
}
