package ui.compose

import androidx.compose.ui.layout.Placeable

/** Places the content shifted up by [delta] */
class ScrollOffsetLambda(
    val placeable: Placeable,
    val delta: Int,
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            // placeRelative mirrors x in RTL layouts. Since x is zero, only y moves.
            placeable.placeRelative(0, -delta)
        }
    }
}
