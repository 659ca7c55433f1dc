package app.util

import android.view.View

/** Helpers of the generated bindings. */
object ViewBindingUtils {

    /** Clears the layout tag of a bound view, as the bindings do for every view they take over. */
    @JvmStatic
    fun markViewBound(view: View) {
        view.tag = null
    }

    /** Shows a container only while it holds a child view. */
    @JvmStatic
    fun setVisibleIfHasChildView(view: View) {
        view.visibility = if (view is android.view.ViewGroup && view.childCount > 0) View.VISIBLE else View.GONE
    }
}
