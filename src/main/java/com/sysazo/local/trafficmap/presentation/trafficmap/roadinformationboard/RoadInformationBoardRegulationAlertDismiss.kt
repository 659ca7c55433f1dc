package com.sysazo.local.trafficmap.presentation.trafficmap.roadinformationboard

import com.sysazo.local.trafficmap.presentation.trafficmap.roadinformationboard.model.RoadInformationBoardModel

/**
 * Behaves like RoadInformationBoardJamAlertDismiss; this one is handed to the regulation item.
 */
internal class RoadInformationBoardRegulationAlertDismiss(private val viewModel: RoadInformationBoardViewModel,
        private val alert: RoadInformationBoardModel) : Function0<Unit> {
    public override fun invoke() {
        viewModel.onFinishAlert(alert)
    }
}
