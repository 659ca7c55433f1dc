/*
 * Receives a bar selection and its clearing from the forecast chart.
 */
package com.sysazo.local.trafficmap.presentation.trafficjamforecast.widget

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight

interface TrafficForecastChartSelectLister {
    fun onSelected(e: Entry?, h: Highlight?)
    fun onUnSelected()
}
