// Stands in for androidx.constraintlayout:constraintlayout-compose (not served): the anchors that
// constrainAs blocks link to. An anchor is the id of a laid-out reference and one of its sides.
package androidx.constraintlayout.compose

abstract class ConstraintLayoutBaseScope {
    data class VerticalAnchor internal constructor(internal val id: Any, internal val index: Int)

    data class HorizontalAnchor internal constructor(internal val id: Any, internal val index: Int)
}
