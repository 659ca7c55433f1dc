package com.sysazo.local.trafficmap.data.trafficmap.icinout

/**
 * Pairs an integer px, py position with an ArrowAngle and an IcInOutType.
 */
data class TrafficMapIcInOutPoint(
        val angleOnMap: ArrowAngle,
        val px: Int,
        val py: Int,
        val inOut: IcInOutType
)
