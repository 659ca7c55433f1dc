package app.util

import android.view.View

/** Helpers of the generated bindings. */
object ViewBindingUtils {

    /** Clears the layout tag of a bound view, as the bindings do for every view they take over. */
    @JvmStatic
    fun markViewBound(view: View) {
        view.tag = null
    }
}
