package ui.compose

/** Dismisses [dialog] and reports the action as handled */
class DismissLambda(
    val dialog: DismissableDialog,
) : () -> Boolean {

    override fun invoke(): Boolean {
        dialog.dismiss()
        // Always true, whatever dismiss did.
        return true
    }
}
