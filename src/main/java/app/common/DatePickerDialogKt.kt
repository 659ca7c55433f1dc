/*
 * Builds a DatePickerDialog preset to a date. Its set, close and optional neutral buttons are
 * wired to listeners that report to a DatePickerCallback. The selectable range is limited by the
 * optional min and max dates.
 */
package app.common

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.view.Window
import app.resource.StringResources
import app.ui2.toCalendar
import java.util.Calendar
import java.util.Date

fun createDatePickerDialog(
    context: Context,
    selected: Date,
    minDate: Date? = null,
    maxDate: Date? = null,
    neutralLabel: String? = null,
    callback: DatePickerCallback? = null
): DatePickerDialog {
    val calendar = selected.toCalendar()
    // The null date-set listener leaves result delivery to the button listeners below.
    val dialog = DatePickerDialog(
        context,
        null,
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DATE),
    )
    // The positive listener reads the picker itself, so it needs this dialog reference.
    dialog.setButton(
        DialogInterface.BUTTON_POSITIVE,
        context.getString(StringResources.set),
        DatePickerClickListener(callback, dialog)
    )
    dialog.setButton(
        DialogInterface.BUTTON_NEGATIVE,
        context.getString(StringResources.close),
        NonClickListener()
    )
    // The neutral button appears only when a label is given.
    if (neutralLabel != null) {
        dialog.setButton(
            DialogInterface.BUTTON_NEUTRAL,
            neutralLabel,
            NeutralClickListener(callback)
        )
    }
    dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
    if (maxDate != null) {
        dialog.datePicker.maxDate = maxDate.time
    }
    // Without a minDate the earliest selectable day is now, so past dates cannot be picked.
    dialog.datePicker.minDate = minDate?.time ?: Date().time
    dialog.setTitle(null)

    return dialog
}
