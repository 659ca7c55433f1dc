package com.sysazo.local.trafficmap.presentation.trafficmap.roadinformationboard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension


/**
 * Only the top follows jamInfoItem, with 8.dp; start, end and bottom are tied to the parent with no
 * margin.
 */
internal class RoadInformationBoardProgressBarConstraints(
  private val jamInfoItem: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    public override fun invoke(constrainAs0: ConstrainScope) {
        constrainAs0.top.linkTo(jamInfoItem.bottom, 8.dp)
        constrainAs0.bottom.linkTo(constrainAs0.parent.bottom)
        constrainAs0.start.linkTo(constrainAs0.parent.start)
        constrainAs0.end.linkTo(constrainAs0.parent.end)
        constrainAs0.width = Dimension.fillToConstraints
    }
}
