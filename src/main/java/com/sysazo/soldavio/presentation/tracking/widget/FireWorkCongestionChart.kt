/*
 * Sets up a bar chart drawn by RoundedBarRenderer, with drag and zoom turned off and bars
 * highlighted on tap. The X axis labels whole hours with a "時" suffix, but only at values listed
 * in CalloutItem.hourValues. The left Y axis draws its line and grid lines but no labels. The
 * right axis and the legend are hidden.
 */
package com.sysazo.soldavio.presentation.tracking.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import chart.CalloutItem
import app.tracking.detail.RoundedBarRenderer
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.formatter.ValueFormatter
import com.sysazo.local.trafficmap.R

class FireWorkCongestionChart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BarChart(context, attrs, defStyle) {

    init {
        // The default renderer is replaced in init, before any data is set, so every later draw
        // goes through the rounded bar renderer.
        renderer = RoundedBarRenderer(this, viewPortHandler)

        // 背景を透過させる
        setBackgroundColor(Color.TRANSPARENT)

        // 説明文を非表示
        description = null

        // ドラッグ無効
        isDragEnabled = false
        // タップでのハイライトを有効化
        isHighlightPerTapEnabled = true
        setPinchZoom(false)
        // 拡大縮小無効
        setScaleEnabled(false)
        // 値は棒の内側に描画する
        setDrawValueAboveBar(false)

        // X 軸表示設定  
        xAxis.apply {
            // X軸を下側に表示する
            position = XAxis.XAxisPosition.BOTTOM
            textColor = ContextCompat.getColor(context, R.color.firework_congestion_chart_label_text_color)
            textSize = 12f
            // The axis runs from -1 to 24, which leaves one whole unit of space below 0; with
            // granularity 1, the ticks fall on whole numbers inside that range.
            axisMinimum = -1f
            axisMaximum = 24f
            labelCount = CalloutItem.labels.size
            setDrawGridLines(false)
            axisLineWidth = 2f
            typeface = Typeface.DEFAULT
            granularity = 1f
            valueFormatter = HourLabelFormatter()
        }
        // Y軸（左）表示設定  
        axisLeft.apply {
            // The smallest gap allowed between left-axis grid lines, used together with a target
            // of 4 labels, even though the labels themselves are not drawn.
            granularity = 0.005f
            isEnabled = true
            setDrawAxisLine(true)
            // ラベルは非表示
            setDrawLabels(false)
            labelCount = 4
            axisLineColor = ContextCompat.getColor(context, R.color.firework_congestion_chart_axis_line_color)
            gridColor = ContextCompat.getColor(context, R.color.firework_congestion_chart_grid_line_color)
        }
        // Y軸（右）は非表示
        axisRight.isEnabled = false
        // 凡例非表示  
        legend.isEnabled = false
    }

    /**
     * 時刻リストに含まれる値のみ「時」付きのX軸ラベルを表示
     */
    private class HourLabelFormatter : ValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            val intValue = value.toInt()

            val blank = ""
            // The raw float is checked, not intValue; for example, 6.0 is labelled "6時" only if
            // hourValues holds that exact value, and any value not in the list gets the empty
            // string.
            if (CalloutItem.hourValues.contains(value).not()) {
                return blank
            }

            // toInt truncates toward zero, so a value of 6.0 gives the label "6時".
            return "${intValue}時"
        }
    }
}
