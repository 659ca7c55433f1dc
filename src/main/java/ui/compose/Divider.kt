/*
 * Draws a horizontal line as a full-width Box whose height is the thickness in dp and whose
 * background is color. The color defaults to the theme's onSurface at 12% opacity, and an optional
 * start indent can be added.
 */
package ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

/** Divider */
@Composable
fun Divider(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f),
    thickness: Float = 1f,
    startIndent: Float = 0f
){
    // A zero thickness draws a line one physical pixel thick
    val targetThickness = if (thickness == 0f) {
        (1f / LocalDensity.current.density)
    } else {
        thickness
    }
    var adjustedModifier = modifier
    // The padding comes before fillMaxWidth and background, so the line fills only what remains
    // after the indent; for example, startIndent 16 in a 360dp-wide parent gives a 344dp line.
    if (startIndent != 0f) {
        adjustedModifier = adjustedModifier.padding(start = startIndent.dp)
    }

    Box(
        modifier = adjustedModifier
            .fillMaxWidth()
            .height(targetThickness.dp)
            .background(color = color)
    )
}
