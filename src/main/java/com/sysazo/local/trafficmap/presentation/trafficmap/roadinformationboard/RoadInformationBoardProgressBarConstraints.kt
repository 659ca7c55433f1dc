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
    public override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(jamInfoItem.bottom, 8.dp)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.width = Dimension.fillToConstraints
    }
}
