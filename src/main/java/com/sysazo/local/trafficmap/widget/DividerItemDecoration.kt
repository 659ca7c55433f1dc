/*
 * Item decoration that reserves a gap under list rows and paints a one-dp line there. The
 * DividerType stored in each row's R.id.divider_type tag picks the line. Left and right insets
 * from dimension resources shorten PADDING_LINE lines, and a missing resource means no inset.
 */
package com.sysazo.local.trafficmap.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import com.sysazo.local.trafficmap.R

class DividerItemDecoration(
    context: Context,
    @DimenRes leftInsetRes: Int? = null,
    @DimenRes rightInsetRes: Int? = null,
    @ColorRes colorRes: Int = R.color.divider
) : RecyclerView.ItemDecoration() {

    private val dividerHeight: Float = 1f * context.resources.displayMetrics.density
    /**
     * With neither inset resource given, PADDING_LINE draws the same line as ALL_LINE.
     */
    private val leftInset = if (leftInsetRes != null) context.resources.getDimensionPixelSize(leftInsetRes) else 0
    private val rightInset = if (rightInsetRes != null) context.resources.getDimensionPixelSize(rightInsetRes) else 0
    private val paint = Paint().apply {
        color = context.resources.getColor(colorRes, null)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Any tag but NONE, a missing tag included, reserves space. The height is truncated, so at
        // density 2.75 the gap is 2 px while onDraw paints a 2.75 px line.
        when (view.getTag(R.id.divider_type) as? DividerType) {
            DividerType.NONE -> return
            else -> outRect.set(0, 0, 0, dividerHeight.toInt())
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The line spans the list's padded width, and PADDING_LINE narrows it further by the resource
        // insets.
        val left = parent.paddingLeft.toFloat()
        val right = (parent.width - parent.paddingRight).toFloat()
        for (i in 0 until parent.childCount) {
            val child: View = parent.getChildAt(i) ?: throw IndexOutOfBoundsException()
            when (child.getTag(R.id.divider_type) as? DividerType) {
                DividerType.ALL_LINE -> {
                    // Children without RecyclerView.LayoutParams are skipped.
                    val params = child.layoutParams as? RecyclerView.LayoutParams ?: continue
                    // The line starts just below the child's bottom margin, inside the gap
                    // reserved by getItemOffsets.
                    val top = (child.bottom + params.bottomMargin).toFloat()
                    val bottom = top + dividerHeight
                    canvas.drawRect(left, top, right, bottom, paint)
                }
                DividerType.PADDING_LINE -> {
                    val params = child.layoutParams as? RecyclerView.LayoutParams ?: continue
                    val top = (child.bottom + params.bottomMargin).toFloat()
                    val bottom = top + dividerHeight
                    canvas.drawRect(left + leftInset, top, right - rightInset, bottom, paint)
                }
                // Untagged rows get a gap from getItemOffsets but no line.
                DividerType.NONE, null -> Unit
            }
        }
    }
}
