/*
 * Passes a chart selection to the tracking fragment, splitting the triple so the entry, optional
 * highlight and optional prediction data reach its handler as separate arguments.
 */
package app.tracking

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.sysazo.local.trafficmap.data.firework.FireWorkPredictionData
import com.sysazo.soldavio.presentation.tracking.SoldaVioTrackingFragment

/**
 * グラフの選択時処理
 */
internal class ChartSelectionHandler(private val fragment: SoldaVioTrackingFragment) {

    /**
     * @param chartSelection Triple<選択したEntry, 選択したHighlight, その時の花火情報>
     */
    fun handle(chartSelection: Triple<Entry, Highlight?, FireWorkPredictionData?>) {
        // The highlight and prediction data may be null and are passed on as they are, so the
        // fragment handler must accept nulls.
        val (entry, highlight, data) = chartSelection
        fragment.onChangeChartSelectedBar(entry, highlight, data)
    }
}
