/*
 * Sets up the inner guide point list once inflation is done: a vertical, reversed custom layout
 * manager and no change animations.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.widget.CustomLayoutManager

class HighwayModeListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Throws if the inflated layout has no child with this id. Change animations are turned
        // off so rows that are rebound in place don't cross-fade.
        requireViewById<RecyclerView>(R.id.widget_guide_point_list).apply {
            layoutManager = CustomLayoutManager(RecyclerView.VERTICAL).also {
                // Reverse layout on (relays out only when it changes): item 0, the current
                // location, sits at the bottom
                it.reverseLayout = true
            }
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
    }
}
