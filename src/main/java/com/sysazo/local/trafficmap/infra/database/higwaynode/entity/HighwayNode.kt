/*
 * Holds a highway interchange node with parallel, nullable entry and exit field groups; its two
 * methods select the entry or exit value by IcInOutType.
 */
package com.sysazo.local.trafficmap.infra.database.higwaynode.entity

import com.sysazo.local.trafficmap.data.trafficmap.icinout.IcInOutType

data class HighwayNode(
    val nodePath: String,
    val icId: String,
    val direction: Int,
    val area: String,
    val icName: String,
    val isIcIn: Boolean,
    val icInPathCode: String?,
    val icInRoadAngle: Int?,
    val icInX1: String?,
    val icInY1: String?,
    val icInX2: String?,
    val icInY2: String?,
    val isIcOut: Boolean,
    val icOutPathCode: String?,
    val icOutRoadAngle: Int?,
    val icOutX1: String?,
    val icOutY1: String?,
    val icOutX2: String?,
    val icOutY2: String?
) {
    /**
     * The when must cover every IcInOutType, so adding an enum value breaks compilation here.
     */
    fun getPathCodeFromDirection(type:IcInOutType):String? {
        return when(type) {
            IcInOutType.IN -> icInPathCode
            IcInOutType.OUT -> icOutPathCode
        }
    }

    /**
     * Returns null when the chosen side has no road angle.
     */
    fun getRoadAngleFromDirection(type:IcInOutType):Int? {
        return when(type) {
            IcInOutType.IN -> icInRoadAngle
            IcInOutType.OUT -> icOutRoadAngle
        }
    }
}
