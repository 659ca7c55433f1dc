package com.sysazo.components.map3.options.access.loader.common.value.roadwidth.parse

/**
 * The properties of a road width feature: the road's ID and its lane width in centimetres.
 */
data class NTRoadWidthProperty(
    val roadWidthId: String,
    val laneWidthCm: Int
)
