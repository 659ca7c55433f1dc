package com.sysazo.local.trafficmap.presentation.trafficmap.roadinformationboard

import com.sysazo.local.trafficmap.presentation.trafficmap.roadinformationboard.model.RoadInformationBoardModel

/**
 * Behaves like RoadInformationBoardAlertDismiss1; this one is handed to the regulation item.
 */
internal class RoadInformationBoardAlertDismiss2(private val viewModel: RoadInformationBoardViewModel,
        private val alert: RoadInformationBoardModel) : Function0<Unit> {
    public override fun invoke() {
        viewModel.onFinishAlert(alert)
    }
}
