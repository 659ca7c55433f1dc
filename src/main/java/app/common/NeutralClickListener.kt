package app.common

import android.content.DialogInterface

/**
 * The neutral button's listener: hands the press on to the callback.
 */
class NeutralClickListener(
    private val callback: DatePickerCallback?
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        callback?.onNeutral()
    }
}
