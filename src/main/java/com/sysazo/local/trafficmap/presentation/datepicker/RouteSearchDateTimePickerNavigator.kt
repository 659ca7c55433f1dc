/*
 * Adds a date-result callback to the picker navigator; by default it does nothing.
 */
package com.sysazo.local.trafficmap.presentation.datepicker

interface RouteSearchDateTimePickerNavigator : DateTimePickerDialogNavigator {
    /**
     * 日付入力設定を更新する.
     */
    fun updateDateSetting(data: RouteSearchDateSelectedDate) = Unit
}
