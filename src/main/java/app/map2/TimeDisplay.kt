package app.map2

import androidx.databinding.ObservableField
import com.sysazo.local.trafficmap.data.DateFormat
import java.util.Date

class TimeDisplay: BaseViewModel() {

    val timeText = ObservableField("--:--")

    /**
     * A null date shows the same "--:--" placeholder that a snow-depth error leaves.
     */
    override fun onDateChanged(d: Date?) {
        (d?.let {
            timeText.set(DateFormat.DATETIME_UNIT_MINUTE_SPLIT_SLASH.toString(it))
        } ?: run {
            timeText.set("--:--")
        })
    }

    /** The snow depth manager's data time, as the map hands it on. */
    override fun onChangeLatestDate(latestDate: Date) = onDateChanged(latestDate)

    // リセットやるね
    override fun onSnowDepthError() {
        timeText.set("--:--")
    }

    companion object
}
