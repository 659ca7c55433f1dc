package app.rainfall2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.dialog.spacerHeight
import com.sysazo.local.trafficmap.R
import app.map.res.DrawableResources
import app.rainfallmode.RainFallDisplayMode
import resource.textSizeResource

/**
 * Content of the display mode button: the mode label, a small gap and the swap icon.
 */
class SwapModeButtonContent(val model: RainFallDisplayMode) {
    /**
     * Runs as the TextButton's row content. The row scope is never read.
     */
    @Composable
    operator fun invoke(rowScope: RowScope) {
        val text = stringResource(model.labelResId)
        val size = textSizeResource(R.dimen.text_size_small)
        val color = colorResource(R.color.text_white)
        Text(text, color = color, fontSize = size)
        spacerHeight(2f)
        val icon = painterResource(DrawableResources.vector_swap_horizontal_small)
        val tint = colorResource(R.color.icon_tint_color_white)
        // The icon has a content description, so accessibility services have text for the swap
        // action and not only the mode label.
        Icon(icon, "モード切り替え", tint = tint)
    }
}
