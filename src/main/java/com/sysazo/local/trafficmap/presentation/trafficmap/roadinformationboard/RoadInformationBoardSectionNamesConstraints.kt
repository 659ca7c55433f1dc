/*
 * Places the section names 8.dp from the parent top and 8.dp from the parent start, and sets
 * neither its bottom nor its end; the content constraints link to its end and the detail
 * constraints link to its bottom.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap.roadinformationboard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension


internal object RoadInformationBoardSectionNamesConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top, 8.dp)
        constrainScope.start.linkTo(constrainScope.parent.start, 8.dp)
        constrainScope.width = Dimension.fillToConstraints
    }
}
