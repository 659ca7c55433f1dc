package com.sysazo.local.trafficmap.presentation.trafficmap.roadinformationboard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference


/**
 * Unlike the other constraint sets here, this one never sets the width, so only these four
 * links apply.
 */
internal class RoadInformationBoardCloseConstraints(private val space: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    public override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        constrainScope.start.linkTo(space.end, 8.dp)
        constrainScope.end.linkTo(constrainScope.parent.end, 8.dp)
    }
}
