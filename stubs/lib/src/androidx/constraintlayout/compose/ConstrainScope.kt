// Stands in for androidx.constraintlayout:constraintlayout-compose (not served): the receiver of a
// constrainAs block. Each side keeps the anchor it was linked to and its margins, and width and
// height keep their Dimension, for the layout that reads them.
package androidx.constraintlayout.compose

import androidx.compose.ui.unit.Dp

class ConstrainScope(val id: Any) {
    /** Side index (start -2, end -1, top 0, bottom 1) to the linked anchor and its margin and gone margin. */
    val links = mutableMapOf<Int, Triple<Any, Dp, Dp>>()

    val parent = ConstrainedLayoutReference("parent")

    val start: VerticalAnchorable = Vertical(-2)
    val top: HorizontalAnchorable = Horizontal(0)
    val end: VerticalAnchorable = Vertical(-1)
    val bottom: HorizontalAnchorable = Horizontal(1)

    var width: Dimension = Dimension.wrapContent
    var height: Dimension = Dimension.wrapContent

    private inner class Vertical(private val index: Int) : VerticalAnchorable {
        override fun linkTo(anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Dp, goneMargin: Dp) {
            links[index] = Triple(anchor, margin, goneMargin)
        }
    }

    private inner class Horizontal(private val index: Int) : HorizontalAnchorable {
        override fun linkTo(anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Dp, goneMargin: Dp) {
            links[index] = Triple(anchor, margin, goneMargin)
        }
    }
}
