/*
 * Binds one alert to the view model, so calling this no-argument function finishes that alert; the
 * jam item receives it as its dismiss action.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap.roadinformationboard

import com.sysazo.local.trafficmap.presentation.trafficmap.roadinformationboard.model.RoadInformationBoardModel

internal class RoadInformationBoardJamAlertDismiss(private val viewModel: RoadInformationBoardViewModel,
        private val alert: RoadInformationBoardModel) : Function0<Unit> {
    public override fun invoke() {
        viewModel.onFinishAlert(alert)
    }
}
