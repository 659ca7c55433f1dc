/*
 * Gives each alert its list key from its id, whichever of the two model subtypes it is; the when
 * has no else branch.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap.roadinformationboard

import com.sysazo.local.trafficmap.presentation.trafficmap.roadinformationboard.model.RoadInformationBoardModel

internal object RoadInformationBoardListKey : Function1<RoadInformationBoardModel, Any> {
    public override fun invoke(it: RoadInformationBoardModel): Any = when (it) {
        is RoadInformationBoardModel.JamInfo -> it.id
        is RoadInformationBoardModel.RegulationInfo -> it.id
    }
}
