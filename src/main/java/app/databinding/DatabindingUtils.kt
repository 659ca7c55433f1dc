package app.databinding

import android.view.View

/**
 * Sets a row's title from a string resource (the dialog bindings' fixed titles).
 * Resources.getString throws Resources.NotFoundException for an unknown resId, and setTitle is
 * then never reached.
 */
fun bindStringResource(view: View, resId: Int, textBinding: TextBaseBinding) {
    textBinding.setTitle(view.resources.getString(resId))
}
