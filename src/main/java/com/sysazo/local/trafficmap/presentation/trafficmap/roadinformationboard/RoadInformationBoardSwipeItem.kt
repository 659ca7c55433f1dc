/*
 * Renders one alert inside a swipe row as either the jam item or the regulation item. Each item
 * gets an item animation modifier from the lazy list scope and a dismiss callback that finishes
 * that alert in the view model.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap.roadinformationboard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.sysazo.local.trafficmap.presentation.trafficmap.roadinformationboard.model.RoadInformationBoardModel

internal class RoadInformationBoardSwipeItem(
    private val alert: RoadInformationBoardModel,
    private val thisItems: LazyItemScope,
    private val viewModel: RoadInformationBoardViewModel,
) {
    @Composable
    operator fun invoke(swipeScope: RowScope) {
        val modifierCompanion = Modifier
        when (alert) {
            is RoadInformationBoardModel.JamInfo -> {
                // animateItem is a LazyItemScope member, so with(thisItems) is needed to call it
                // on the plain Modifier.
                RoadInformationBoardJamItem(with(thisItems) { modifierCompanion.animateItem() }, alert,
                        RoadInformationBoardJamAlertDismiss(viewModel, alert))
            }

            is RoadInformationBoardModel.RegulationInfo -> {
                RoadInformationBoardRegulationItem(with(thisItems) { modifierCompanion.animateItem() }, alert,
                        RoadInformationBoardRegulationAlertDismiss(viewModel, alert))
            }

            else -> {
            }
        }
    }
}
