package extension

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper

/**
 * Shows the dialog unless the activity it belongs to is finishing or destroyed, where showing it
 * would fail for want of a window.
 */
fun Dialog.showSafely() {
    var context = context
    while (context is ContextWrapper && context !is Activity) {
        context = context.baseContext
    }
    if (context is Activity && (context.isFinishing || context.isDestroyed)) {
        return
    }
    show()
}
