/*
 * Positive-button listener that reads the picker's current year, month and day and hands them to
 * the callback as a Calendar.
 */
package app.common

import android.app.DatePickerDialog
import android.content.DialogInterface
import java.util.Calendar

class DatePickerClickListener(
    private val callback: DatePickerCallback?,
    private val dialog: DatePickerDialog
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The hours, minutes and seconds keep the current clock time; only the year, month and
        // date are replaced.
        callback?.onSelected(Calendar.getInstance().apply {
            set(Calendar.YEAR, this@DatePickerClickListener.dialog.datePicker.year)
            set(Calendar.MONTH, this@DatePickerClickListener.dialog.datePicker.month)
            set(Calendar.DATE, this@DatePickerClickListener.dialog.datePicker.dayOfMonth)
        })
    }
}
