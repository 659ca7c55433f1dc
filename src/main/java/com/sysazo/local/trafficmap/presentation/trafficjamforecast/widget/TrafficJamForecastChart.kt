package com.sysazo.local.trafficmap.presentation.trafficjamforecast.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.formatter.ValueFormatter
import com.sysazo.local.trafficmap.data.DateFormat

class TrafficJamForecastChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BarChart(context, attrs, defStyleAttr) {

    init {
        // Replaces the default BarChart renderer, so TrafficJamForecastChartRenderer draws all the
        // bars.
        renderer = TrafficJamForecastChartRenderer(
            this,
            animator,
            viewPortHandler
        )
        setBackgroundColor(Color.TRANSPARENT)
        description = null
        isDragEnabled = false
        isHighlightPerTapEnabled = true
        setPinchZoom(false)
        isScaleEnabled = false
        setDrawValueAboveBar(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = Color.rgb(205, 212, 216)
        xAxis.textSize = 12f
        // One label slot per serviceTimeRange entry. The formatter blanks any value not in
        // enableShowLabelTime.
        xAxis.labelCount = serviceTimeRange.size
        xAxis.axisLineWidth = 2f
        xAxis.setDrawGridLines(false)
        xAxis.granularity = 1f
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                val currentHour = DateFormat.HOUR.current().toInt()
                val targetHour = currentHour + value.toInt()

                val shouldShowLabel = enableShowLabelTime.contains(value)
                return if (shouldShowLabel) {
                    when {
                        value.toInt() == 0 -> CURRENT_TIME_LABEL
                        // x is an hour offset from now. Wraps once past midnight: at 22, offset 3
                        // gives 25, labelled 1時.
                        targetHour > 23 -> "${targetHour - 24}時"
                        else -> "${targetHour}時"
                    }
                } else {
                    ""
                }
            }
        }
        // Bars start from zero even though the left axis is hidden.
        axisLeft.axisMinimum = 0F
        axisLeft.isEnabled = false
        axisRight.isEnabled = false
        legend.isEnabled = false
    }

    /**
     * Scrolls to x=-1 over 100 ms and pads the left edge by 30. The refresh applies the new
     * offsets.
     */
    fun moveToLeft() {
        moveViewToAnimated(
            -1f,
            centerOfView.y,
            axisLeft.axisDependency,
            100
        )
        setExtraOffsets(30f, 0f, 0f, 4f)
        notifyDataSetChanged()
    }

    /**
     * Mirror of moveToLeft: scrolls to x=24 and pads the right edge instead.
     */
    fun moveToRight() {
        moveViewToAnimated(
            24f,
            centerOfView.y,
            axisRight.axisDependency,
            100
        )
        setExtraOffsets(0f, 0f, 30f, 4f)
        notifyDataSetChanged()
    }

    companion object {
        private const val CURRENT_TIME_LABEL = "現在"
    }
}
