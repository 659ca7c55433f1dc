/*
 * Ignores its v0_2 argument and returns a new h2_2 on every call.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap.roadinformationboard

import ui.compose.h2_2
import ui.compose.v0_2
import ui.compose.w5_2

internal object RoadInformationBoardSwipeBinding :
    Function1<v0_2, w5_2> {
    public override fun invoke(it: v0_2): w5_2 =
        h2_2()
}
