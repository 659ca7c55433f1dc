/*
 * Linear layout manager that sends every smooth scroll through a CustomSmoothScroller aimed at the
 * requested position.
 */
package com.sysazo.local.trafficmap.widget

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CustomLayoutManager(orientation: Int) : LinearLayoutManager(null, orientation, false) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val smoothScroller = CustomSmoothScroller(this, recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    /**
     * Scrolls the list smoothly to the given position (the highway mode list's target).
     */
    fun scrollToTargetPosition(recyclerView: RecyclerView, position: Int) {
        // Passing a null state is harmless because the override never reads it.
        smoothScrollToPosition(recyclerView, null, position)
    }
}
