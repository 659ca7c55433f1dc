/*
 * Renders a fixed-width text button for a menu row, with the minimum touch-target padding turned
 * off and the ripple style taken from TrafficMapRipple, passing the label resource and colour on
 * to TextButtonContent.
 */
package app.dialog

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.trafficmap.TrafficMapRipple
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.TextButton
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MenuButton(
    modifier: Modifier,
    @StringRes textRes: Int,
    textColor: Int,
    onClickButton: () -> Unit,
) {
    // Turning off minimum interactive enforcement stops the button from being padded out to the
    // Material touch-target size, and the ripple configuration provided here applies to the
    // TextButton inside.
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentEnforcement provides false,
        LocalRippleConfiguration provides TrafficMapRipple.trafficMapRippleConfiguration
    ) {
        // The caller's modifier is applied first. The later width(120.dp) then fixes the width, so
        // the 32dp minimum has no effect.
        TextButton(
            onClickButton,
            modifier.defaultMinSize(minWidth = 32.dp).width(120.dp),
        ) {
            TextButtonContent(
                textRes = textRes,
                textColor = textColor,
            )
        }
    }
}
