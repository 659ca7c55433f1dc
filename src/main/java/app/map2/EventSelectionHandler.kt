/*
 * Relays chart selections to the view model as events. A selection carries the entry, the
 * highlight and the matching congestion chart item, and clearing the selection emits Unit.
 */
package app.map2

import androidx.lifecycle.viewModelScope
import app.tracking.detail.ChartSelectionCallback
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import kotlinx.coroutines.launch

class EventSelectionHandler(
    private val viewModel: TyphoonEventViewModel,
) : ChartSelectionCallback {
    override fun onSelected(
        e: Entry?,
        h: Highlight?,
    ) {
        // Entries with y equal to zero emit nothing; a null entry gets past this check, but the
        // let below skips it.
        if (e?.y == 0f) return
        e?.let { entry ->
            val selectedTime =
                viewModel.selectedCongestionSpot?.congestionChart?.getOrNull(entry.x.toInt())
            viewModel.viewModelScope.launch {
                viewModel.congestionChartSelectedEvent.emit(Triple(entry, h, selectedTime))
            }
        }
    }

    override fun onUnSelected() {
        viewModel.viewModelScope.launch {
            viewModel.congestionChartUnSelectEvent.emit(Unit)
        }
    }
}
