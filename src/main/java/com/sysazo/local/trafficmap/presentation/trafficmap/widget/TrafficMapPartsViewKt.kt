/*
 * Declares an internal constant, exposed to Java as TrafficMapPartsViewKt.
 */
@file:JvmName("TrafficMapPartsViewKt")

package com.sysazo.local.trafficmap.presentation.trafficmap.widget

internal const val REAL_TIME_INDEX = 8
