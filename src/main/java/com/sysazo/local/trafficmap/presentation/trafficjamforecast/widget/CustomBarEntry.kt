/*
 * Bar entry that also carries its source value's index and unpadded value.
 */
package com.sysazo.local.trafficmap.presentation.trafficjamforecast.widget

import com.github.mikephil.charting.data.BarEntry

class CustomBarEntry(
    val index: Int,
    x: Float,
    y: Float,
    val actualEntry: Float
) : BarEntry(x, y)
