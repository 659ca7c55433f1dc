package app.modifier

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ui.ripple.circularRippleClickable

/**
 * An icon of [size] that answers taps with a round ripple as wide as the icon.
 */
@Composable
fun clickableIconModifier(size: Dp, onClick: () -> Unit): Modifier =
    Modifier.size(size).then(circularRippleClickable(radius = size.value / 2, onClick = onClick))
