package com.sysazo.local.trafficmap.presentation.trafficmap.roadinformationboard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension


/**
 * Stateless, so one shared instance serves every call; it reads only the receiver it is given.
 */
internal object RoadInformationBoardSectionNamesConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs0: ConstrainScope) {
        constrainAs0.top.linkTo(constrainAs0.parent.top, 8.dp)
        constrainAs0.start.linkTo(constrainAs0.parent.start, 8.dp)
        constrainAs0.width = Dimension.fillToConstraints
    }
}
