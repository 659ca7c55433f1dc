package com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode

import android.widget.Space

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.databinding.BindingAdapter

import com.sysazo.local.trafficmap.R

@BindingAdapter("viewModel")
fun HighwayModeMotionLayout.setHighwayModeViewModel(highwayViewModel: TrafficMapHighwayModeViewModel?) {
    // Binding can pass null before the view model is set; the current one is then kept.
    if (highwayViewModel == null) return
    this.viewModel = highwayViewModel
}

@BindingAdapter("highwayMotionState")
fun MotionLayout.setHighwayMotionState(state: TrafficMapHighwayModeViewModel.HighwayModeMotionState?) {
    // A null state starts no transition and leaves the sheet where it is.
    when (state) {
        TrafficMapHighwayModeViewModel.HighwayModeMotionState.COLLAPSE -> transitionToState(R.id.highway_mode_sheet_collapse_state)
        TrafficMapHighwayModeViewModel.HighwayModeMotionState.HALF_EXPANDED -> transitionToState(R.id.highway_mode_sheet_half_expanded_state)
        TrafficMapHighwayModeViewModel.HighwayModeMotionState.EXPANDED -> transitionToState(R.id.highway_mode_sheet_expanded_state)
        else -> return
    }
}

@BindingAdapter("highwayModeSpaceHeight")
fun Space.setHighwayModeSpaceHeight(state: TrafficMapHighwayModeViewModel.HighwayModeMotionState) {
    // Only HALF_EXPANDED gets its own height; every other state uses the pull height.
    val targetId = when (state) {
        TrafficMapHighwayModeViewModel.HighwayModeMotionState.HALF_EXPANDED -> R.dimen.highway_mode_sheet_half_expanded_height
        else -> R.dimen.highway_mode_sheet_pull_height
    }
    layoutParams.height = resources.getDimensionPixelSize(targetId)
}
