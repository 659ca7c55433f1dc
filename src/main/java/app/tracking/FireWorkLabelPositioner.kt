/*
 * Places a label horizontally, centred on a rectangle's left edge but kept inside the congestion
 * chart, using the chart's translationX as its left bound. It reads the current widths of the
 * label and chart, so both must be measured when run() is called.
 */
package app.tracking

import android.graphics.RectF
import android.view.View
import android.widget.TextView
import com.sysazo.soldavio.presentation.tracking.SoldaVioTrackingFragment

/**
 * 花火のラベル位置調整
 *
 * @param fragment 表示元のフラグメント
 * @param anchorRect 基準となる位置を持つ矩形
 * @param labelView グラフ上に表示するラベル
 */
internal class FireWorkLabelPositioner(
    view: TextView,
    private val fragment: SoldaVioTrackingFragment,
    private val anchorRect: RectF,
    private val labelView: TextView
) : Runnable {

    private var anchorView: View? = null

    override fun run() {
        // If the binding, chip holder or chart is null, the label is not moved.
        fragment.binding?.chipHolder?.congestionChart?.let { anchorView ->
            val parentX = anchorView.translationX
            val parentRight = anchorView.translationX + anchorView.width
            // Integer division halves the label width, so a width of 101 centres on 50.
            val from = anchorRect.left - (labelView.width / 2)
            val to = from + labelView.width
            // For example, with the chart at 0 to 300 and a label 100 wide, an anchor at 20 gives
            // from -30, which becomes 0. An anchor at 280 gives to 330, which becomes 200.
            labelView.translationX = when {
                from < parentX -> parentX
                to > parentRight -> parentRight - labelView.width
                else -> from
            }
        }
    }
}
