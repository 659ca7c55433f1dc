package com.sysazo.local.trafficmap.widget

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CustomLayoutManager(orientation: Int) : LinearLayoutManager(orientation) {

    /**
     * Every smooth scroll goes through CustomSmoothScroller, aimed at the given position.
     */
    override fun E0(recyclerView: RecyclerView, position: Int) {
        val smoothScroller = CustomSmoothScroller(this, recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
}
