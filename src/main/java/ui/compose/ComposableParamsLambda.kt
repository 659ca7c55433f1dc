package ui.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** Runs [ModalSheet] again with the arguments of its first call. */
class ComposableParamsLambda(
    val onDismissRequest: () -> Unit,
    val modifier: Modifier,
    val enabled: Boolean,
    val interactionSource: MutableInteractionSource,
    val content: SheetContent,
    val shape: Shape,
    val properties: SheetProperties,
    val contentPadding: PaddingValues,
    val bodyContent: @Composable RowScope.() -> Unit,
    val changed: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {

    /**
     * Composer goes before the flags to match ModalSheet's parameter order. Setting bit 0 of
     * changed marks the call as forced. Defaults pass through unchanged, so omitted arguments keep
     * their default values.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        ModalSheet(
            onDismissRequest,
            modifier,
            enabled,
            interactionSource,
            content,
            shape,
            properties,
            contentPadding,
            bodyContent,
            composer,
            updateChangedFlags(changed or 1),
            defaults
        )
    }
}
