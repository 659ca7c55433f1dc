package com.sysazo.local.trafficmap.presentation.trafficmap.roadinformationboard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension


/**
 * Only start and end are tied to other references, sectionNames.end and close.start; top and
 * bottom follow the parent with no margin.
 */
internal class RoadInformationBoardContentConstraints(
    private val sectionNames: ConstrainedLayoutReference,
    private val close: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    public override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        constrainScope.start.linkTo(sectionNames.end)
        constrainScope.end.linkTo(close.start, 8.dp)
        constrainScope.width = Dimension.fillToConstraints
    }
}
