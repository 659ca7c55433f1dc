/*
 * Draws a progress arc and its arrow from the pull ratio of a CalloutState each time it is invoked
 * with a DrawScope. The ratio yields an arc length, a rotation offset and an overshoot term past
 * the threshold; these are bundled into ArrowValues for drawArrow. The alpha State is read on
 * every call, so changes show on the next draw.
 */
package app.ripple

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import kotlin.math.min
import kotlin.math.pow

/**
 * Lambda that draws the progress arc and its arrow,
 * rotated according to how far the indicator has been pulled.
 */
class RippleDrawLambda(
    private val size: CalloutState,
    private val alpha: State<Float>,
    private val color: Color,
    private val bounds: Path
) : (DrawScope) -> Unit {
    
    override operator fun invoke(drawScope: DrawScope) {
        val progress = size.distancePulled / size.threshold
        
        // Maps progress 0.4..1 onto 0..1. For example, 0.7 gives 0.3 * 5/3 = 0.5; below 0.4 the
        // arc has zero length.
        val waveRadius = Math.max(0f, min(1f, progress) - 0.4f) * 5 / 3
        val bounded = Math.abs(progress) - 1f
        val maxRipple = if (bounded < 0) 0f else bounded  // No overshoot below the threshold
        val cappedMaxRipple = if (maxRipple > 2f) 2f else maxRipple  // Cap the overshoot at 2
        
        // c - c²/4 grows with the overshoot and flattens at 2: c = 1 adds 0.75 and c = 2 adds 1.
        // At progress exactly 1 the result is (-0.25 + 0.4) * 0.5 = 0.075.
        val center = (-0.25f + 0.4f * waveRadius + (cappedMaxRipple - cappedMaxRipple.pow(2) / 4)) * 0.5f
        
        val sweep = 360
        // With center 0.075 and waveRadius 1, the arc runs from 27 to 315 degrees, a 288-degree
        // sweep.
        val startAngle = sweep * center
        val endAngle = sweep * (center + 0.8f * waveRadius)
        val waveOpacity = min(1f, waveRadius)
        val arrowValues = ArrowValues(center, startAngle, endAngle, waveOpacity)
        val alphaValue = alpha.value
        
        drawScope.rotate(degrees = center) {
            val radius = ArcRadius.toPx()
            // Half the stroke width is added because the stroke is centred on the arc, and this
            // keeps it inside the square.
            val clipRadius = StrokeWidth.toPx() / 2f + radius
            val clippedWaveClipRect = Rect(
                left = size.center.x - clipRadius,
                top = size.center.y - clipRadius,
                right = size.center.x + clipRadius,
                bottom = size.center.y + clipRadius
            )
            val ringTopLeft = clippedWaveClipRect.topLeft
            val ringSize = clippedWaveClipRect.size
            val waveStrokeWidth = StrokeWidth.toPx()
            drawArc(
                color = color,
                startAngle = startAngle,
                sweepAngle = endAngle - startAngle,
                useCenter = false,
                topLeft = ringTopLeft,
                size = ringSize,
                alpha = alphaValue,
                style = Stroke(width = waveStrokeWidth, cap = StrokeCap.Square)
            )
            // The arrow gets the same square and alpha as the arc, so the two line up.
            drawArrow(bounds, clippedWaveClipRect, color, alphaValue, arrowValues)
        }
    }
}
