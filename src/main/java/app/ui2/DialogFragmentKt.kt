/*
 * Shows a dialog fragment after setting its target fragment.
 */
package app.ui2

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

fun DialogFragment.show(target: Fragment, requestCode: Int = -1) {
    setTargetFragment(target, requestCode)
    // Nothing is shown when the target has no fragment manager.
    target.fragmentManager?.let { show(it, javaClass.simpleName) }
}
