package com.sysazo.components.map3.render.manager.roadwidth.tool

import app.soldavo.RoadWidthLabel
import app.stroke.RouteSegmentHolder

/**
 * One mesh's road width drawing data: its labels and its line groups.
 */
class NTRoadWidthItem {

    val roadWidthLabelList: MutableList<RoadWidthLabel> = ArrayList()
    val roadWidthMultiSegmentList: MutableList<RouteSegmentHolder> = ArrayList()

    fun addRoadWidthLabelList(labels: List<RoadWidthLabel>) {
        roadWidthLabelList.addAll(labels)
    }

    fun addRoadWidthMultiSegmentList(segments: List<RouteSegmentHolder>) {
        roadWidthMultiSegmentList.addAll(segments)
    }

    /** Unloads the labels and forgets labels and lines. */
    fun destroy() {
        roadWidthLabelList.forEach { it.unload() }
        roadWidthLabelList.clear()
        roadWidthMultiSegmentList.clear()
    }
}
