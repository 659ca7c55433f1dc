/*
 * Waits one second, then highlights the bar at index in the chart data's first data set. If the
 * coroutine is cancelled during delay, no highlight happens.
 */
package app.tracking.detail

import com.github.mikephil.charting.data.BarData
import com.sysazo.soldavio.presentation.tracking.widget.FireWorkCongestionChart
import kotlinx.coroutines.delay

suspend fun highlightDelayCoroutine(
    chart: FireWorkCongestionChart,
    data: BarData,
    index: Int
) {
    delay(1_000)
    // Fails when there is no data set at position 0 or index is out of range. The catch ends the
    // call quietly in those cases.
    try {
        chart.highlightValue(
            data.getDataSetByIndex(0).getEntryForIndex(index).x,
            0
        )
    } catch (e: Exception) {
        // ignore it
    }
}
