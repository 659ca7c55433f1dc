/*
 * Builds a clickable Modifier that runs onClick with a ripple tinted in the theme's onSurface
 * color. The interaction source is remembered, so it lasts across recompositions.
 */
package ui.ripple

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.material.ripple
import androidx.compose.ui.unit.dp
import theme.ThemeColors

@Composable
fun circularRippleClickable(
    radius: Float,
    onClick: () -> Unit,
): Modifier {
    // With bounded = false, the ripple may draw outside the element's bounds, limited by radius in
    // dp.
    val indication = ripple(radius = radius.dp, color = ThemeColors.colorOnSurface, bounded = false)
    return Modifier.clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = indication,
        onClick = onClick,
    )
}
