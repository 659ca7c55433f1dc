/*
 * Two IcInOutType helpers, each true only when the value equals IN or OUT respectively.
 */
@file:JvmName("TrafficMapIcInOutPointKt")

package com.sysazo.local.trafficmap.data.trafficmap.icinout

fun IcInOutType.isIcIn(): Boolean = this == IcInOutType.IN

fun IcInOutType.isIcOut(): Boolean = this == IcInOutType.OUT
