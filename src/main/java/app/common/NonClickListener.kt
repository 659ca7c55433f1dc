package app.common

import android.content.DialogInterface

/**
 * The close button's listener: it does nothing, the dialog dismisses itself.
 */
class NonClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
