/*
 * Composable callable object whose invocation renders AppOutLineTextFieldPreviewFullText.
 */
package app.dialog

import androidx.compose.runtime.Composable

internal class AppOutLineTextFieldPreviewLambda2(
    private val changedFlags: Int
) {
    @Composable
    operator fun invoke() {
        AppOutLineTextFieldPreviewFullText()
    }
}
