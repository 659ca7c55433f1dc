package com.sysazo.local.trafficmap.presentation.trafficjamforecast.widget

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Draws the forecast chart's bars: the AI forecast bars in their jam level colours and the usual
 * (VICS) bars behind them, each value as the four smoothed bars that makeBarChartData gives.
 */
class TrafficJamForecastChartRenderer(
    chart: BarChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
) : BarChartRenderer(chart, animator, viewPortHandler)
