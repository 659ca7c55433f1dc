/*
 * Holds the arguments of one ModalSheet call in fields so that invoke, run from composable code,
 * can make the same call again.
 */
package ui.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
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
) {

    @Composable
    operator fun invoke() {
        // Arguments go by position, so this order must match ModalSheet's parameters. Where
        // neighbouring types match, a reorder on either side moves values into the wrong parameter
        // without a compile error.
        ModalSheet(
            onDismissRequest,
            modifier,
            enabled,
            interactionSource,
            content,
            shape,
            properties,
            contentPadding,
            bodyContent
        )
    }
}
