package app.dialog

import loading.Composer
import loading.UpdatedScopeHelper

internal class AppOutLineTextFieldPreviewLambda2(
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 of the captured flags is always set before forwarding.
        AppOutLineTextFieldPreviewFullText(composer, UpdatedScopeHelper.updateChangedFlags(changedFlags or 1))
    }
}
