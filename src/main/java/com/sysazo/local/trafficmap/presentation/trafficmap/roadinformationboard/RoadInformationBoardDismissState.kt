package com.sysazo.local.trafficmap.presentation.trafficmap.roadinformationboard

import com.sysazo.local.trafficmap.presentation.trafficmap.roadinformationboard.model.RoadInformationBoardModel
import ui.compose.z0_2

/**
 * Only DismissedToStart finishes the alert and returns true; any other value returns false without
 * touching the view model.
 */
internal class RoadInformationBoardDismissState(private val viewModel: RoadInformationBoardViewModel,
        private val alert: RoadInformationBoardModel) : Function1<z0_2, Boolean> {
    public override fun invoke(it: z0_2): Boolean {
        if (it == z0_2.DismissedToStart) {
            viewModel.onFinishAlert(alert)
            return true
        }
        return false
    }
}
