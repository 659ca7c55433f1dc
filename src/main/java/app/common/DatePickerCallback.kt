/*
 * Callback for the date picker dialog's set and neutral buttons.
 */
package app.common

import java.util.Calendar

interface DatePickerCallback {
    fun onSelected(selectedDate: Calendar)
    fun onNeutral()
}
