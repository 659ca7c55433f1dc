/*
 * Holds the arguments of one SizedContent call so invoke can repeat it. Five of them are passed by
 * position, so their order must match SizedContent's parameters.
 */
package ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class SizedContentLambda(
    val strokeWidth: Float,
    val strokeCap: Int,
    val changed: Int,
    val defaults: Int,
    val color: Long,
    val backgroundColor: Long,
    val modifier: Modifier
) {

    /**
     * Runs SizedContent again with the arguments of its first call.
     */
    @Composable
    operator fun invoke() {
        SizedContent(
            strokeWidth,
            strokeCap,
            color,
            backgroundColor,
            modifier
        )
    }
}
