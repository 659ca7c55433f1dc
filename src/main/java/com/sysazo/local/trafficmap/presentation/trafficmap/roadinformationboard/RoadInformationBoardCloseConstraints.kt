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
    public override fun invoke(constrainAs0: ConstrainScope) {
        constrainAs0.top.linkTo(constrainAs0.parent.top)
        constrainAs0.bottom.linkTo(constrainAs0.parent.bottom)
        constrainAs0.start.linkTo(space.end, 8.dp)
        constrainAs0.end.linkTo(constrainAs0.parent.end, 8.dp)
    }
}
