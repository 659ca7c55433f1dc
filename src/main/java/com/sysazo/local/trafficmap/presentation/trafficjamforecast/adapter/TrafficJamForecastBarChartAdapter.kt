/*
 * Feeds a RecyclerView of forecast chart cards, one card per TrafficJamForecastCardViewItem.
 * addAllItemList replaces the items as a whole. Each bind copies the item's values into the data
 * binding, resets the highlighted and enabled flags, and attaches new listeners. The arrow icons
 * scroll the chart and log an analytics event, and a tap on the card goes to the callback.
 * Selecting a chart bar places a balloon, showing a distance and an hour, and a divider overlay
 * across a group of four bars.
 */
package com.sysazo.local.trafficmap.presentation.trafficjamforecast.adapter

import android.graphics.RectF
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsLogger
import app.databinding.TrafficForecastChartBinding
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.sysazo.local.trafficmap.data.DateFormat
import com.sysazo.local.trafficmap.presentation.trafficjamforecast.widget.CustomBarEntry
import com.sysazo.local.trafficmap.presentation.trafficjamforecast.widget.TrafficForecastChartSelectLister

class TrafficJamForecastBarChartAdapter(
    private val callback: TrafficJamForecastBarChartCallBack
) :
    RecyclerView.Adapter<TrafficJamForecastBarChartAdapter.TrafficJamForecastBarChartViewHolder>() {

    interface TrafficJamForecastBarChartCallBack {
        fun onClickItem(item: TrafficJamForecastCardViewItem)
    }

    /**
     * Backing list owned by the adapter; only addAllItemList changes it.
     */
    private val items = mutableListOf<TrafficJamForecastCardViewItem>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TrafficJamForecastBarChartViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = TrafficForecastChartBinding.inflate(layoutInflater, parent, false)
        return TrafficJamForecastBarChartViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: TrafficJamForecastBarChartViewHolder,
        position: Int
    ) {
        // For a position outside the list, nothing is bound and the holder keeps its previous
        // content.
        val item = items.getOrNull(position) ?: return
        holder.bind(item, callback)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Replaces every item rather than appending, then redraws the whole list because no finer
     * change is reported.
     */
    fun addAllItemList(list: List<TrafficJamForecastCardViewItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Unlike onBindViewHolder, this indexes directly and throws for a position outside the list.
     */
    fun getItem(position: Int) = items[position]

    class TrafficJamForecastBarChartViewHolder(
        val binding: TrafficForecastChartBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: TrafficJamForecastCardViewItem,
            callback: TrafficJamForecastBarChartCallBack
        ) {
            binding.apply {
                setEndTime(item.roadNameText)
                setUnit(item.upDownText)
                setStartTime(item.prevPoiNameText)
                setDateLabel(item.nextPoiNameText)
                item.maxJamLength
                refreshView()
                setTitle(item.jamLevelText)
                setMaxCount(item.jamLevelTextColor)
                setSelectedIndex(item.jamLevelIconSrc)
                setBarData(item.barData)
                // True only when both poi name texts are non-null and non-empty.
                setLoading(
                    !item.prevPoiNameText.isNullOrEmpty() && !item.nextPoiNameText.isNullOrEmpty()
                )
                setShowLabels(item.isGoneUsualLabel)
                // Both arrow taps clear the enabled flag and set the highlighted flag before
                // scrolling. The flag is false for the left arrow and true for the right arrow.
                upIcon.setOnClickListener {
                    setHighlighted(false)
                    setEnabled(false)
                    chartContainer.chart.moveToLeft()
                    AnalyticsLogger.logEvent("渋滞予報", "グラフ左スクロール")
                }
                downIcon.setOnClickListener {
                    setHighlighted(true)
                    setEnabled(false)
                    chartContainer.chart.moveToRight()
                    AnalyticsLogger.logEvent("渋滞予報", "グラフ右スクロール")
                }
                // Each bind resets both flags, so a recycled holder does not keep the previous
                // item's selection state.
                setHighlighted(false)
                setEnabled(false)
                setSelectListener(object : TrafficForecastChartSelectLister {
                    private fun updateSelectedBalloonView(
                        barEntry: CustomBarEntry,
                        startRect: RectF,
                        highlightWidth: Int
                    ) {
                        val chartLayout = binding.chartLayout
                        // Divides by 1000 and keeps one decimal, e.g. an actualEntry of 1500 shows
                        // as 1.5km.
                        val value = barEntry.actualEntry / 1000f
                        binding.maxValueText.text = String.format("%.1fkm", value)
                        //時間
                        val current = DateFormat.HOUR.current().toInt()
                        // Adds the entry index to the current hour and subtracts 24 once if the
                        // result is past 23, e.g. current 22 and index 3 give 25, shown as 1時.
                        var hour = current + barEntry.index
                        binding.minValueText.text = if (hour > 23) {
                            hour -= 24
                            "${hour}時"
                        } else {
                            "${hour}時"
                        }
                        chartLayout.setOnClickListener {
                            binding.setEnabled(false)
                        }
                        // Deferred to pre-draw so that chartLayout.width is measured. It centres
                        // the balloon over the highlight, e.g. left 100, highlight 40 and width 60
                        // give 100 + 20 - 30 = 90. highlightWidth / 2 uses integer division.
                        chartLayout.doOnPreDraw {
                            chartLayout.translationX =
                                (startRect.left + highlightWidth / 2) - (chartLayout.width / 2)
                        }
                    }

                    private fun updateHighlightView(startRect: RectF, highlightWidth: Int) {
                        val dividerView = binding.divider
                        dividerView.setOnClickListener {
                            binding.setEnabled(false)
                        }
                        // Sized and moved at pre-draw so the chart height is known. The divider
                        // spans the chart's full height and the highlight's width, starting at the
                        // first bar's left edge.
                        dividerView.doOnPreDraw {
                            dividerView.apply {
                                val params = layoutParams
                                params.height = binding.chartContainer.chart.height
                                params.width = highlightWidth
                                layoutParams = params
                                translationX = startRect.left
                            }
                        }
                    }

                    override fun onSelected(entry: Entry?, highlight: Highlight?) {
                        // A missing entry or highlight counts as no selection, so the enabled flag
                        // is cleared instead.
                        if (entry == null || highlight == null) {
                            binding.setEnabled(false)
                            return
                        }
                        binding.setEnabled(true)
                        val chart = binding.chartContainer.chart
                        // Throws ClassCastException if the selected entry is not a CustomBarEntry.
                        val barEntry = entry as CustomBarEntry
                        // With no chart data, the enabled flag stays set but nothing is
                        // repositioned.
                        val barData = chart.data ?: return
                        barData.dataSets?.getOrNull(0)?.let { set ->
                            val index = barEntry.index * 4
                            val startBarEntry = set.getEntryForIndex(index) as BarEntry
                            val startRect = chart.getBarBounds(startBarEntry)
                            val endEntry = set.getEntryForIndex(index + 3) as BarEntry
                            val endRect = chart.getBarBounds(endEntry)
                            // Width from the first bar's left edge to the fourth bar's right edge,
                            // truncated toward zero to an Int.
                            val highlightWidth = (endRect.right - startRect.left).toInt()
                            updateSelectedBalloonView(barEntry, startRect, highlightWidth)
                            updateHighlightView(startRect, highlightWidth)
                        }
                    }

                    override fun onUnSelected() {
                        binding.setEnabled(false)
                    }
                })
                // A tap anywhere on the card reports this bound item to the adapter's callback.
                root.setOnClickListener { callback.onClickItem(item) }
            }
        }
    }
}
