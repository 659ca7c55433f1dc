/*
 * Item decoration that adds the same pixel offsets around every item, the first and last included.
 */
package com.sysazo.local.trafficmap.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * アイテム間にスペースを差し込む為の実装.
 *
 * @param top 上スペース.
 * @param left 左スペース.
 * @param bottom 下スペース.
 * @param right 右スペース.
 */
class SpacingItemDecoration(
    val top: Int? = null,
    val left: Int? = null,
    val bottom: Int? = null,
    val right: Int? = null
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A null side is left untouched, so it keeps the zero RecyclerView resets outRect to.
        top?.let { outRect.top = it }
        left?.let { outRect.left = it }
        right?.let { outRect.right = it }
        bottom?.let { outRect.bottom = it }
    }
}
