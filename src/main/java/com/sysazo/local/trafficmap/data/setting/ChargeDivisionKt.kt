/*
 * Treats MIDDLE, LARGE and XLARGE as large cars; every other division is not.
 */
@file:JvmName("ChargeDivisionKt")

package com.sysazo.local.trafficmap.data.setting

fun ChargeDivision.isLargeCar(): Boolean {
    return this == ChargeDivision.MIDDLE || this == ChargeDivision.LARGE || this == ChargeDivision.XLARGE
}
