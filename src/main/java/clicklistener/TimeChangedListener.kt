package clicklistener

import android.widget.TimePicker

/**
 * The time-picker callback of the generated bindings: each binding makes one for its TimePicker,
 * with the source id of its handler, and gets the picked hour and minute back.
 */
class TimeChangedListener(
    private val handler: TimeChangedHandler,
    val sourceId: Int
) : TimePicker.OnTimeChangedListener {

    override fun onTimeChanged(view: TimePicker?, hourOfDay: Int, minute: Int) {
        handler.onTimeChanged(hourOfDay, minute)
    }

    interface TimeChangedHandler {
        fun onTimeChanged(hour: Int, minute: Int)
    }
}
