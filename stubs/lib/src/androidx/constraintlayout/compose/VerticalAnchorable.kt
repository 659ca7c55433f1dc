// Stands in for androidx.constraintlayout:constraintlayout-compose (not served): a start or end side
// of a constrained layout, linked to a vertical anchor.
package androidx.constraintlayout.compose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

interface VerticalAnchorable {
    fun linkTo(anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Dp = 0.dp, goneMargin: Dp = 0.dp)
}
