/*
 * Acts as a click callback that clears the bound text and then runs the optional extra callback.
 */
package app.dialog

import androidx.compose.runtime.MutableState

internal class ClearTextAction(
    private val onClick: (() -> Unit)?,
    private val textState: MutableState<String>,
) : () -> Unit {

    override fun invoke() {

        textState.value = ""

        onClick?.invoke()

    }

}
