/*
 * Relays chart selection events to a callback and keeps the congestion chart's highlight in step.
 * Selecting a bar highlights it, and deselecting clears the highlight. Each change invalidates the
 * chart so it redraws.
 */
package app.tracking.detail

import app.map2.EventSelectionHandler
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.sysazo.soldavio.presentation.tracking.widget.FireWorkCongestionChart

class ChartSelectionListener(
    private val chart: FireWorkCongestionChart,
    listener: EventSelectionHandler
) : OnChartValueSelectedListener {
    private val listener: ChartSelectionCallback = listener

    override fun onNothingSelected() {
        listener.onUnSelected()
        // The callback runs before the highlight is cleared. highlightValue(null) removes all
        // highlights.
        this.chart.also {
            it.highlightValue(null)
            it.invalidate()
        }
    }

    override fun onValueSelected(e: Entry, h: Highlight) {
        this.listener.onSelected(e, h)
        this.chart.also {
            it.highlightValue(h)
            it.invalidate()
        }
    }
}
