/*
 * Writes two entries into a semantics receiver. The Dismiss action has no label and, when
 * performed, dismisses dialog through DismissLambda and reports success.
 */
package ui.compose

import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** Sets the semantics of [dialog], including its dismiss action */
class SettingsDialogLambda(
    val dialog: DismissableDialog,
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver[p2.v_2.k] = p2.g_2()
        receiver[SemanticsActions.Dismiss] = AccessibilityAction(null, DismissLambda(dialog))
    }
}
