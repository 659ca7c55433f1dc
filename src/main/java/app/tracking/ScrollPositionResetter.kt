/*
 * Scrolls the layout's scroll view back to its top-left corner. Nothing happens if the binding or
 * the scroll view is null.
 */
package app.tracking

import com.sysazo.soldavio.presentation.tracking.SoldaVioTrackingFragment

/**
 * スクロール位置を初期状態に戻す
 */
internal class ScrollPositionResetter(private val fragment: SoldaVioTrackingFragment) {

    fun reset() {
        fragment.binding?.chipHolder?.scrollView?.scrollTo(0, 0)
    }
}
