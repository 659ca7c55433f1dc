// Stands in for androidx.constraintlayout:constraintlayout-compose (not served): how a side length is
// chosen. fillToConstraints spreads the layout between the anchors it is linked to.
package androidx.constraintlayout.compose

interface Dimension {
    companion object {
        val fillToConstraints: Dimension = object : Dimension {
            override fun toString() = "fillToConstraints"
        }
        val wrapContent: Dimension = object : Dimension {
            override fun toString() = "wrapContent"
        }
    }
}
