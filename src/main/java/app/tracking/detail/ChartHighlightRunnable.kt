package app.tracking.detail

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.github.mikephil.charting.data.BarData
import com.sysazo.soldavio.presentation.tracking.widget.FireWorkCongestionChart
import kotlinx.coroutines.launch

/**
 * Runs once the chart is laid out: highlights the bar at index after highlightDelayCoroutine's
 * delay, in the scope of the view's lifecycle owner.
 */
class ChartHighlightRunnable(
    private val view: View,
    private val chart: FireWorkCongestionChart,
    private val data: BarData,
    private val index: Int
) : Runnable {
    override fun run() {
        view.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            highlightDelayCoroutine(chart, data, index)
        }
    }
}
