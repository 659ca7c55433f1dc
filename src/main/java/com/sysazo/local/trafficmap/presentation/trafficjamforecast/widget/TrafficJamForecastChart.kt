/*
 * Builds and shows an hourly bar chart of predicted jam lengths. makeBarChartData turns prediction
 * rows into two data sets: AI lengths coloured by jam level, and a translucent white VICS set
 * drawn over them. Each value in both sets is split into four smoothed bars. setPredictionsBarData
 * loads that data, limits the view to 16 x units, animates it and then highlights the first slot.
 * moveToLeft and moveToRight scroll the window to either end, and setChartValueSelectedListener
 * forwards tap selection to a TrafficForecastChartSelectLister.
 */
package com.sysazo.local.trafficmap.presentation.trafficjamforecast.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.formatter.ValueFormatter
import com.sysazo.local.trafficmap.data.DateFormat
import androidx.core.view.doOnPreDraw
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.sysazo.local.trafficmap.data.trafficforecast.prediction.PredictionData
import kotlin.math.max

class TrafficJamForecastChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BarChart(context, attrs, defStyleAttr) {

    init {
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
        // This requests 24 labels, one per entry of serviceTimeRange; the formatter below blanks
        // all but every third.
        xAxis.labelCount = serviceTimeRange.size
        xAxis.axisLineWidth = 2f
        xAxis.setDrawGridLines(false)
        xAxis.granularity = 1f
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                // Labels are relative to the hour read each time a label is formatted: with the
                // current hour at 22, value 3 gives 25, shown as "1時".
                val currentHour = DateFormat.HOUR.current().toInt()
                val targetHour = currentHour + value.toInt()

                // This is an exact Float match against 0, 3, …, 24, so only whole multiples of
                // three get text; granularity 1 keeps axis values whole.
                val shouldShowLabel = enableShowLabelTime.contains(value)
                return if (shouldShowLabel) {
                    when {
                        value.toInt() == 0 -> CURRENT_TIME_LABEL
                        // Values reach at most 24 and hours at most 23, so subtracting 24 once is
                        // enough to wrap past midnight.
                        targetHour > 23 -> "${targetHour - 24}時"
                        else -> "${targetHour}時"
                    }
                } else {
                    ""
                }
            }
        }
        // Bars grow from zero while the left axis itself stays hidden.
        axisLeft.axisMinimum = 0F
        axisLeft.isEnabled = false
        axisRight.isEnabled = false
        legend.isEnabled = false
    }

    fun moveToLeft() {
        // Scrolls over 100 ms so that x = -1 is the left edge, leaving room for the first value's
        // outer bars, which reach to about -0.475.
        moveViewToAnimated(
            -1f,
            centerOfView.y,
            axisLeft.axisDependency,
            100
        )
        // Puts the 30 extra offset on the left, as setPredictionsBarData does;
        // notifyDataSetChanged then recomputes the offsets.
        setExtraOffsets(30f, 0f, 0f, 4f)
        notifyDataSetChanged()
    }

    fun moveToRight() {
        // Scrolls the other way, toward the last hours, over 100 ms.
        moveViewToAnimated(
            24f,
            centerOfView.y,
            axisRight.axisDependency,
            100
        )
        // Moves the 30 extra offset to the right side instead of the left.
        setExtraOffsets(0f, 0f, 30f, 4f)
        notifyDataSetChanged()
    }

    companion object {
        private const val CURRENT_TIME_LABEL = "現在"
    }
}

private const val DURATION_CHART_BAR_ANIMATION = 2000
private const val DURATION_CHART_SCROLL_ANIMATION = 100L

/**
 * Only its size, 24, is read, as the x-axis label count.
 */
private val serviceTimeRange = arrayOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23)
private val enableShowLabelTime = arrayOf<Float>(0f, 3f, 6f, 9f, 12f, 15f, 18f, 21f, 24f)

private const val OFFSET_CHART_HORIZONTAL = 30f
private const val OFFSET_CHART_NOTHING = 0f
private const val OFFSET_CHART_BOTTOM = 4f

/**
 * Dragging is off in init, so values beyond this 16-unit window are reached only through
 * moveToLeft and moveToRight.
 */
private const val MAX_VISIBLE_X_VALUE = 16f

/**
 * Splits every entry into four narrow bars around its x value. The outer bars lean
 * toward the neighbouring values, which smooths the shape of the chart's top edge.
 */
private fun List<BarEntry>.breakDownWithSmoothingEntries(additionalLength: Float): MutableList<BarEntry> {
    val entries = mutableListOf<BarEntry>()
    forEachIndexed { index, entry ->
        // Original top point
        val prevValue = getOrNull(index - 1)?.y ?: entry.y
        // The first and last values have no neighbour on one side and use their own y, so their
        // outer bar on that side stays level.
        val nextValue = getOrNull(index + 1)?.y ?: entry.y
        val middleX = entry.x
        val middleValue = entry.y
        entries.apply {
            // With prev 10, middle 40, next 40 and additionalLength 20, the bars at x-0.375,
            // -0.125, +0.125 and +0.375 get heights 50.1, 60, 60 and 60.
            add(CustomBarEntry(index, middleX - 3 * 0.125f, (prevValue - middleValue) * 0.33f + (middleValue + additionalLength), middleValue))
            add(CustomBarEntry(index, middleX - 1 * 0.125f, middleValue + additionalLength, middleValue))
            add(CustomBarEntry(index, middleX + 1 * 0.125f, middleValue + additionalLength, middleValue))
            add(CustomBarEntry(index, middleX + 3 * 0.125f, (nextValue - middleValue) * 0.33f + (middleValue + additionalLength), middleValue))
        }
    }
    return entries
}

/**
 * predictionData must not be empty, because the max() calls below throw on an empty list.
 */
fun makeBarChartData(predictionData: List<PredictionData>): BarData {
    val aiValues = mutableListOf<Int>()
    val aiBarColors = mutableListOf<Int>()
    val vicsValues = mutableListOf<Int>()

    predictionData.forEach { data ->
        aiValues.add(data.aiJamLength)
        aiBarColors.add(data.displayJamLevel.color)
        vicsValues.add(data.vicsJamLength)
    }

    val aiEntries = aiValues.mapIndexed { i, v -> BarEntry(i.toFloat(), v.toFloat()) }

    val maxValue = max(aiValues.max(), vicsValues.max())
    // Every bar is raised by 20% of the highest AI or VICS value, so a zero-length hour still
    // shows a bar; CustomBarEntry.actualEntry keeps the unraised value.
    val fix = 0.2f * maxValue

    val aiBarDataSet = BarDataSet(aiEntries.breakDownWithSmoothingEntries(fix), "").apply {
        setDrawValues(false)
        // Each value is drawn as four bars of the same color
        colors = aiBarColors.map { color -> IntArray(4) { color }.toList() }.flatten()
        highLightColor = Color.WHITE
    }
    val vicsEntries = vicsValues.mapIndexed { i, v -> BarEntry(i.toFloat(), v.toFloat()) }
    val vicsBarDataSet = BarDataSet(vicsEntries.breakDownWithSmoothingEntries(fix), "").apply {
        setDrawValues(false)
        // This set shares the AI bars' x positions and is drawn after them, in white at alpha
        // 0x66.
        setColor(Color.WHITE, 0x66)
    }

    return BarData(listOf(aiBarDataSet, vicsBarDataSet)).apply {
        // Within one value the four bars sit 0.25 apart, so a width of 0.2 leaves a 0.05 gap
        // between them.
        barWidth = 0.2f
    }
}

/**
 * With data from makeBarChartData, the forwarded entry is a CustomBarEntry, so a listener can cast
 * it to read index and actualEntry.
 */
fun TrafficJamForecastChart.setChartValueSelectedListener(listener: TrafficForecastChartSelectLister) {
    setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
        override fun onNothingSelected() {
            listener.onUnSelected()
        }

        override fun onValueSelected(e: Entry?, h: Highlight?) {
            listener.onSelected(e, h)
        }
    })
}

fun TrafficJamForecastChart.setPredictionsBarData(barData: BarData?) {
    // Null data leaves the chart as it was.
    barData ?: return
    setData(barData)

    // Update visible x range
    setVisibleXRangeMaximum(MAX_VISIBLE_X_VALUE)
    // Extra offsets around the chart
    setExtraOffsets(OFFSET_CHART_HORIZONTAL, OFFSET_CHART_NOTHING, OFFSET_CHART_NOTHING, OFFSET_CHART_BOTTOM)
    // No minimum offset
    setMinOffset(0f)
    animateXY(DURATION_CHART_BAR_ANIMATION, DURATION_CHART_BAR_ANIMATION)
    // This starts the view at x = -1 like moveToLeft; after the refresh below, the first highlight
    // waits for the next pre-draw pass.
    moveViewToX(-1f)
    // Update bar layout
    data.notifyDataChanged()
    // Update dataSets
    notifyDataSetChanged()
    // Update drawn
    invalidate()

    // Wait until ready to draw
    doOnPreDraw {
        // Initial highlight
        highlightValue(0f, 0)
    }
}
