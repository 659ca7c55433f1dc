/*
 * Draws a fixed-width, pill-shaped text button whose outline and label share one color resource.
 * Two composition locals wrap the button: one removes Material's minimum touch-target padding and
 * the other swaps in the app theme's ripple configuration. The label is drawn by
 * TextButtonContent, which resolves the same string and color ids.
 */
package app.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.sysazo.local.trafficmap.R
import app.theme.buttonRippleConfiguration

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun borderedButton(
    modifier: Modifier,
    textRes: Int,
    textColor: Int,
    onClickButton: () -> Unit
) {

    // One shape instance is shared by the border and the background, so the outline and the fill
    // follow the same 32dp rounding.
    val cornerShape = RoundedCornerShape(32.dp)

    // With enforcement off, the button is measured at its own size rather than being padded out to
    // Material's minimum touch target.
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentEnforcement provides false,
        LocalRippleConfiguration provides buttonRippleConfiguration
    ) {

        TextButton(
            onClick = onClickButton,
            modifier = modifier
                .border(
                    width = 1.dp,
                    color = colorResource(textColor),
                    shape = cornerShape
                )
                .defaultMinSize(
                    minWidth = 32.dp
                )
                .width(120.dp)
                .background(
                    color = colorResource(R.color.transparent),
                    shape = cornerShape
                ),
            content = {
                TextButtonContent(
                    textRes = textRes,
                    textColor = textColor
                )
            }
        )

    }

}
