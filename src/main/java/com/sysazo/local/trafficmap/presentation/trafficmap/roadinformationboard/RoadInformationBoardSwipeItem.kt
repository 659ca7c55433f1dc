package com.sysazo.local.trafficmap.presentation.trafficmap.roadinformationboard

import androidx.compose.ui.e_2
import com.sysazo.local.trafficmap.presentation.trafficmap.roadinformationboard.model.RoadInformationBoardModel
import h0.u0_2
import i0.c_2
import x0.l_2

/**
 * Chooses the item composable from the alert's subtype and wires dismissal of that alert to the
 * view model.
 */
internal class RoadInformationBoardSwipeItem(
    private val alert: RoadInformationBoardModel,
    private val thisItems: c_2,
    private val viewModel: RoadInformationBoardViewModel,
) : Function3<u0_2, l_2?, Int, Unit> {
    public override fun invoke(swipeScope: u0_2, composer: l_2?, changed: Int) {
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((changed and 0x51) == 16 && composer!!.h()) {
            composer.C()
        } else {
            val modifierCompanion = e_2.a_2.b
            when (alert) {
                is RoadInformationBoardModel.JamInfo -> {
                    // Every branch, including the empty else, passes its own constant to t and
                    // closes with H; keep each pair intact.
                    composer!!.t(-7464448)
                    // Each item receives a callback bound to this alert, so dismissing it always
                    // finishes this alert in the view model.
                    RoadInformationBoardJamItem(c_2.a(thisItems, modifierCompanion), alert,
                            RoadInformationBoardAlertDismiss1(viewModel, alert), composer, 0, 0)
                    composer.H()
                }

                is RoadInformationBoardModel.RegulationInfo -> {
                    composer!!.t(-7464157)
                    RoadInformationBoardRegulationItem(c_2.a(thisItems, modifierCompanion), alert,
                            RoadInformationBoardAlertDismiss2(viewModel, alert), composer, 0, 0)
                    composer.H()
                }

                else -> {
                    // Reached only if alert is neither subtype; RoadInformationBoardListKey also
                    // handles just these two.
                    composer!!.t(-7463910)
                    composer.H()
                }
            }
        }
    }
}
