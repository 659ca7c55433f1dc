// Stands in for androidx.constraintlayout:constraintlayout-compose (not served): a reference made by
// createRef() or the parent, with its four sides (start -2, end -1, top 0, bottom 1).
package androidx.constraintlayout.compose

class ConstrainedLayoutReference(val id: Any) {
    val start = ConstraintLayoutBaseScope.VerticalAnchor(id, -2)
    val top = ConstraintLayoutBaseScope.HorizontalAnchor(id, 0)
    val end = ConstraintLayoutBaseScope.VerticalAnchor(id, -1)
    val bottom = ConstraintLayoutBaseScope.HorizontalAnchor(id, 1)
}
