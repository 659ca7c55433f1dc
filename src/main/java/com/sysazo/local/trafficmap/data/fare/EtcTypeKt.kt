/*
 * Counts both ETC and ETC2 as electronic toll, so only CASH gives false.
 */
@file:JvmName("EtcTypeKt")

package com.sysazo.local.trafficmap.data.fare

fun EtcType.isEtc(): Boolean {
    return this == EtcType.ETC || this == EtcType.ETC2
}
