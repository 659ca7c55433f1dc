/*
 * Hosts the highway-mode bottom sheet: a data-bound MotionLayout with collapsed, half-expanded and
 * expanded states, kept in step with a TrafficMapHighwayModeViewModel in both directions. When a
 * transition completes, the listener reports the reached state to the view model. The binding
 * adapters below turn the view model's state back into transitionToState calls and into a Space
 * height. Completed transitions are dropped until setViewModel runs, directly or through the
 * viewModel attribute. Touch interception decides which touches the sheet's children may see.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.motion.widget.MotionLayout
import app.databinding.HighwayModeBinding
import com.sysazo.local.trafficmap.R
import androidx.databinding.DataBindingUtil
import android.widget.Space
import androidx.databinding.BindingAdapter

class HighwayModeMotionLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Property order matters: binding must exist before motionLayout reads its root and before
     * init re-parents it.
     */
    private val binding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.traffic_map_highway_mode_view, this, true, null
    ) as HighwayModeBinding
    /**
     * Only completed transitions are reported; any state other than the three sheet ids is
     * ignored.
     */
    private val motionLayout: MotionLayout = (binding.root as MotionLayout).apply {
        setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}
            override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {}
            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                when (currentId) {
                    R.id.highway_mode_sheet_collapse_state -> {
                        highwayViewModel?.changeMotionState(TrafficMapHighwayModeViewModel.HighwayModeMotionState.COLLAPSE)
                    }
                    R.id.highway_mode_sheet_half_expanded_state -> {
                        highwayViewModel?.changeMotionState(TrafficMapHighwayModeViewModel.HighwayModeMotionState.HALF_EXPANDED)
                    }
                    R.id.highway_mode_sheet_expanded_state -> {
                        highwayViewModel?.changeMotionState(TrafficMapHighwayModeViewModel.HighwayModeMotionState.EXPANDED)
                    }
                }
            }

            override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}
        })
    }

    init {
        // Clears whatever inflation attached and leaves binding.root as the only child.
        removeAllViews()
        addView(binding.root)
    }

    private val motionAnchorPullArea: View = binding.container
    private val scrollableArea: View = binding.modeList

    var highwayViewModel: TrafficMapHighwayModeViewModel? = null

    private fun touchEventInsideTargetView(v: View, ev: MotionEvent): Boolean {
        // Strict comparisons leave out the edges: with left 0 and right 100, x = 0 or 100 counts
        // as outside. Event coordinates are in this view, while the bounds are in the target's
        // parent.
        return (ev.x > v.left && ev.x < v.right) && (ev.y > v.top && ev.y < v.bottom)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Touches during a transition (progress 0.4, say), or inside the pull area or the list,
        // get the default handling and can reach children. At rest (progress 0 or 1), touches
        // elsewhere return true, so this layout takes them and the children see none.
        val interceptTouchEvent =
                motionLayout.progress > 0.0f && motionLayout.progress < 1.0f
                        || touchEventInsideTargetView(motionAnchorPullArea, ev)
                        || touchEventInsideTargetView(scrollableArea, ev)
        return if (interceptTouchEvent) {
            super.onInterceptTouchEvent(ev)
        } else {
            true
        }
    }

    /**
     * Stores the view model for the transition listener and binds it to the layout.
     */
    fun setViewModel(highwayViewModel: TrafficMapHighwayModeViewModel) {
        this.highwayViewModel = highwayViewModel
        binding.setViewModel(highwayViewModel)
    }
}

@BindingAdapter("viewModel")
fun HighwayModeMotionLayout.setHighwayModeViewModel(highwayViewModel: TrafficMapHighwayModeViewModel?) {
    // A null value keeps the current view model.
    if (highwayViewModel == null) return
    setViewModel(highwayViewModel)
}

@BindingAdapter("highwayMotionState")
fun MotionLayout.setHighwayMotionState(state: TrafficMapHighwayModeViewModel.HighwayModeMotionState?) {
    // A null state leaves the sheet where it is.
    when (state) {
        TrafficMapHighwayModeViewModel.HighwayModeMotionState.COLLAPSE -> transitionToState(R.id.highway_mode_sheet_collapse_state)
        TrafficMapHighwayModeViewModel.HighwayModeMotionState.HALF_EXPANDED -> transitionToState(R.id.highway_mode_sheet_half_expanded_state)
        TrafficMapHighwayModeViewModel.HighwayModeMotionState.EXPANDED -> transitionToState(R.id.highway_mode_sheet_expanded_state)
        else -> return
    }
}

@BindingAdapter("highwayModeSpaceHeight")
fun Space.setHighwayModeSpaceHeight(state: TrafficMapHighwayModeViewModel.HighwayModeMotionState?) {
    // Only HALF_EXPANDED gets its own height; every other state, or none, uses the pull height.
    val targetId = when (state) {
        TrafficMapHighwayModeViewModel.HighwayModeMotionState.HALF_EXPANDED -> R.dimen.highway_mode_sheet_half_expanded_height
        else -> R.dimen.highway_mode_sheet_pull_height
    }
    // Expects the Space to already have layout params.
    layoutParams.height = resources.getDimensionPixelSize(targetId)
}
