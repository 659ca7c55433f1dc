package app.rainfall2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.dialog.SpacerPreview
import app.map.res.DimenResources
import app.map.res.DrawableResources
import app.rainfallmode.RainFallDisplayMode
import app.resource.ColorRes
import app.text.DimensResolver

/**
 * Content of the display mode button: the mode label, a small gap and the swap icon.
 */
class SwapModeButtonContent(val model: RainFallDisplayMode) : Function3<RowScope, Composer, Int, Unit> {
    /**
     * Runs as the TextButton's row content. Only the composer and its change flags are used; the
     * row scope is never read.
     */
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        // Nothing changed since the last composition
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            val text = stringResource(model.labelResId, p2)
            val size = DimensResolver.fontSizeResource(DimenResources.text_size_small, p2)
            // The text colour is read inside its own replaceable group, so the group structure is
            // the same on every composition.
            p2.startReplaceableGroup(1625037196)
            val color = colorResource(ColorRes.text_white, p2)
            p2.endReplaceableGroup()
            Text(text, null, color, size, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 0, 0, 131058)
            SpacerPreview.spacerHeight(2, p2, 6, 0)
            val icon = painterResource(DrawableResources.vector_swap_horizontal_small, p2, 0)
            p2.startReplaceableGroup(-60950848)
            val tint = colorResource(ColorRes.icon_tint_color_white, p2)
            p2.endReplaceableGroup()
            // The icon has a content description, so accessibility services have text for the swap
            // action and not only the mode label.
            Icon(icon, "モード切り替え", null, tint, p2, 56, 4)
        }
    }
}
