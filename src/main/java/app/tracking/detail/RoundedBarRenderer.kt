/*
 * Draws bar chart bars with rounded top corners and draws highlighted bars as white rounded
 * outlines, replacing the base BarChartRenderer's bar and highlight drawing. Both paths lift each
 * bar's bottom edge by bottomInset pixels. Bars whose value is exactly zero are neither drawn nor
 * highlighted. drawDataSet fills the renderer's bar buffer from the data set and converts it to
 * pixels. drawHighlighted computes each highlighted rectangle with the base class helpers and then
 * strokes it.
 */
package app.tracking.detail

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

class RoundedBarRenderer : BarChartRenderer {
    companion object {
        /**
         * Corner radius in pixels. Filled bars use it only on their top corners; the highlight
         * outline uses it on all four corners.
         */
        private const val BAR_RADIUS = 8f
    }

    /**
     * Pixels removed from the bottom of every filled bar and every highlight outline. Keeping the
     * two paths equal keeps an outline aligned with its bar.
     */
    val bottomInset: Float = 20f

    /**
     * Passes the chart's own animator, so phaseX and phaseY follow the chart's animations.
     */
    constructor(chart: BarChart, viewPortHandler: ViewPortHandler) : super(
        chart,
        chart.animator,
        viewPortHandler
    )

    override fun drawDataSet(c: Canvas, dataSet: IBarDataSet, index: Int) {
        val trans: Transformer = mChart.getTransformer(dataSet.axisDependency)

        mBarBorderPaint.color = dataSet.barBorderColor
        mBarBorderPaint.strokeWidth = Utils.convertDpToPixel(dataSet.barBorderWidth)

        val phaseX = mAnimator.phaseX
        val phaseY = mAnimator.phaseY

        // initialize the buffer
        val buffer = mBarBuffers[index]
        // Phases, data set index, inversion and bar width must all be set before feed, which uses
        // them to compute the bar rectangles.
        buffer.setPhases(phaseX, phaseY)
        buffer.setDataSet(index)
        buffer.setInverted(mChart.isInverted(dataSet.axisDependency))
        buffer.setBarWidth(mChart.barData.barWidth)

        buffer.feed(dataSet)

        // After this step the buffer holds pixel coordinates, four floats per bar: left, top,
        // right, bottom.
        trans.pointValuesToPixel(buffer.buffer)

        // j steps by 4, so j / 4 is the entry index. For example, j = 8 is the third bar, with its
        // coordinates in buffer[8] to buffer[11].
        for (j in 0 until buffer.size() step 4) {
            mRenderPaint.color = dataSet.getColor(j / 4)

            // A bar whose right edge lies left of the viewport is skipped. Once a bar's left edge
            // passes the right bound, the loop stops, because entries are taken to be in x order.
            if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2])) continue
            if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j])) break

            // One x/y radius pair per corner, clockwise from top-left. The top-left and top-right
            // corners are rounded, and the bottom corners stay square.
            val radii = floatArrayOf(
                BAR_RADIUS, BAR_RADIUS,
                BAR_RADIUS, BAR_RADIUS,
                0f, 0f,
                0f, 0f
            )

            // The comparison is exact, so only a true 0 value is skipped. Such a bar leaves a gap
            // rather than a flat shape.
            if (dataSet.getEntryForIndex(j / 4).y != 0.0f) {
                val left = buffer.buffer[j]
                val top = buffer.buffer[j + 1]
                val right = buffer.buffer[j + 2]
                // For example, a bar whose pixel bottom is 300 is drawn down to 280.
                val bottom = buffer.buffer[j + 3] - this.bottomInset

                val r = RectF(left, top, right, bottom)
                val path = Path()
                path.addRoundRect(r, radii, Path.Direction.CW)
                c.drawPath(path, mRenderPaint)
            }
        }
    }

    override fun drawHighlighted(c: Canvas, indices: Array<Highlight>) {
        val barData: BarData = mChart.barData

        indices.forEach { high ->
            val set = barData.getDataSetByIndex(high.dataSetIndex)

            // Skips data sets that are missing or have highlighting turned off.
            if (set == null || !set.isHighlightEnabled) {
                return@forEach
            }

            val e = set.getEntryForXValue(high.x, high.y)

            // Skips entries outside the x range the chart currently draws.
            if (!isInBoundsX(e, set)) {
                return@forEach
            }

            val y = e.y
            // Zero bars have no drawn shape, so they get no outline either.
            if (y == 0.0f) {
                return@forEach
            }

            val trans: Transformer = mChart.getTransformer(set.axisDependency)

            mHighlightPaint.color = set.highLightColor
            mHighlightPaint.alpha = set.highLightAlpha

            // The stacked path applies only when the highlight names a stack segment and the entry
            // actually has stack values.
            val isStack: Boolean = high.stackIndex >= 0 && e.isStacked

            val y1: Float
            val y2: Float

            if (isStack) {
                // A full-bar highlight spans from the positive sum down to the negated negative
                // sum. Otherwise it covers only the selected segment's range.
                if (mChart.isHighlightFullBarEnabled) {
                    y1 = e.positiveSum
                    y2 = -e.negativeSum
                } else {
                    val range = e.ranges[high.stackIndex]
                    y1 = range.from
                    y2 = range.to
                }
            } else {
                // A plain bar spans from its value down to zero.
                y1 = e.y
                y2 = 0.0f
            }

            // Fills mBarRect with pixel bounds centred on e.x, extending half the bar width to
            // each side.
            prepareBarHighlight(
                e.x,
                y1,
                y2,
                barData.barWidth / 2f,
                trans
            )

            // Records where this highlight is drawn, for use by the base chart.
            setHighlightDrawPos(high, mBarRect)

            mHighlightPaint.style = Paint.Style.STROKE
            mHighlightPaint.color = Color.WHITE
            mHighlightPaint.strokeWidth = 4f

            // 下部の直線表示分を調整
            val highlightRect = mBarRect
            // highlightRect is the same object as mBarRect, so this shifts the shared rect.
            // prepareBarHighlight rebuilds it for every highlight, so the inset does not pile up.
            highlightRect.bottom -= bottomInset

            // 角丸描画
            c.drawRoundRect(
                highlightRect,
                BAR_RADIUS,
                BAR_RADIUS,
                mHighlightPaint
            )
        }
    }
}
