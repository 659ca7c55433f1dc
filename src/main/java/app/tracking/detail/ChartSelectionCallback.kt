package app.tracking.detail

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight

/**
 * Selection of a bar of the event congestion chart, passed on by ChartSelectionListener.
 */
interface ChartSelectionCallback {
    fun onSelected(e: Entry?, h: Highlight?)
    fun onUnSelected()
}
