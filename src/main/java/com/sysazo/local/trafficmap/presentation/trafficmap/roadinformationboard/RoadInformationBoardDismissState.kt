/*
 * Decides whether a swipe may change one alert's dismiss state: only DismissedToStart is accepted,
 * and only after asking the view model to finish that alert.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap.roadinformationboard

import com.sysazo.local.trafficmap.presentation.trafficmap.roadinformationboard.model.RoadInformationBoardModel
import androidx.compose.material.DismissValue

internal class RoadInformationBoardDismissState(private val viewModel: RoadInformationBoardViewModel,
        private val alert: RoadInformationBoardModel) : Function1<DismissValue, Boolean> {
    public override fun invoke(it: DismissValue): Boolean {
        // Every other value, including DismissedToEnd, returns false.
        if (it == DismissValue.DismissedToStart) {
            viewModel.onFinishAlert(alert)
            return true
        }
        return false
    }
}
