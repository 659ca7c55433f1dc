package app.data

import app.map.listener.DateListener
import java.util.Date

/**
 * Forwards date events to the current state's soldaVioApis. A null selectedDate is passed on
 * unchanged.
 */
class DateChangeRelay(
    val mapController: MapPresenter
) : DateListener {

    override fun onDateSelected(selectedDate: Date?) {
        val controller = mapController.mCurrentState
        controller.soldaVioApis.onDateChanged(selectedDate)
    }

    override fun onReset() {
        val controller = mapController.mCurrentState
        controller.soldaVioApis.onResetDate()
    }

    override fun onChangeLatestDate(latestDate: Date) {
        val controller = mapController.mCurrentState
        controller.soldaVioApis.onChangeLatestDate(latestDate)
    }
}
