// Stands in for androidx.constraintlayout:constraintlayout-compose (not served): a top or bottom side
// of a constrained layout, linked to a horizontal anchor.
package androidx.constraintlayout.compose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

interface HorizontalAnchorable {
    fun linkTo(anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Dp = 0.dp, goneMargin: Dp = 0.dp)
}
