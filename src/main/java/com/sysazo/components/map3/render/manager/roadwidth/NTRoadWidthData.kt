package com.sysazo.components.map3.render.manager.roadwidth

import com.sysazo.components.map3.options.access.loader.common.value.roadwidth.parse.NTRoadWidthProperty

/**
 * A road's width data as the labels and lines carry it.
 */
class NTRoadWidthData(property: NTRoadWidthProperty) {
    val roadWidthId: String = property.roadWidthId
    val laneWidthCm: Int = property.laneWidthCm
}
