/*
 * Lets the view model ask its dialog to show messages, close, or apply dates.
 */
package com.sysazo.local.trafficmap.presentation.datepicker

interface DateTimePickerDialogNavigator {

    fun showToast(messageResId: Int)

    fun dismissDialog() { /* no-op */ }

    fun setCurrentDate() { /* no-op */ }

    fun updateDateSetting() { /* no-op */ }
}
