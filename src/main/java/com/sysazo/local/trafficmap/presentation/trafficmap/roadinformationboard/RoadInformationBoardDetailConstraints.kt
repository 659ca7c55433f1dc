package com.sysazo.local.trafficmap.presentation.trafficmap.roadinformationboard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension


/**
 * The top is tied to sectionNames.bottom rather than the parent, with 6.dp instead of 8.dp.
 */
internal class RoadInformationBoardDetailConstraints(private val sectionNames: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    public override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(sectionNames.bottom, 6.dp)
        constrainScope.start.linkTo(constrainScope.parent.start, 8.dp)
        constrainScope.width = Dimension.fillToConstraints
    }
}
