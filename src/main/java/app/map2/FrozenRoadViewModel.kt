package app.map2

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.event.EventDetailNavigator
import app.traffic.TimeOffset
import com.google.android.material.slider.Slider
import com.sysazo.local.trafficmap.data.DateFormat
import java.util.Date

/**
 * 路面凍結予測の時間スライダー. The slider runs in hours from now to 24 hours later; SliderListener
 * picks the step, and the label shows the step's time counted from the latest date.
 */
class FrozenRoadViewModel(val navi: EventDetailNavigator?) : BaseViewModel() {

    enum class SliderStep(val threshold: Int, val apiOffset: TimeOffset) {
        CURRENT_TIME(0, TimeOffset.CURRENT_TIME),
        THREE_HOURS_LATER(3, TimeOffset.AFTER_3_HOUR),
        SIX_HOURS_LATER(6, TimeOffset.AFTER_6_HOUR),
        NINE_HOURS_LATER(9, TimeOffset.AFTER_9_HOUR),
        TWELVE_HOURS_LATER(12, TimeOffset.AFTER_12_HOUR),
        FIFTEEN_HOURS_LATER(15, TimeOffset.AFTER_15_HOUR),
        EIGHTEEN_HOURS_LATER(18, TimeOffset.AFTER_18_HOUR),
        TWENTY_ONE_HOURS_LATER(21, TimeOffset.AFTER_21_HOUR),
        TWENTY_FOUR_HOURS_LATER(24, TimeOffset.AFTER_24_HOUR),
    }

    var selectedStep = SliderStep.CURRENT_TIME

    val progress = ObservableInt(selectedStep.threshold)

    val label = ObservableField<String>("")

    private var latestDate: Date? = null

    val sliderListener = SliderListener(this)

    /** On release the thumb settles on the selected step. */
    val touchListener = object : Slider.OnSliderTouchListener {
        override fun onStartTrackingTouch(slider: Slider) {}

        override fun onStopTrackingTouch(slider: Slider) {
            progress.set(selectedStep.threshold)
        }
    }

    /** Shows the selected step's time; without a latest date the label stays empty. */
    fun applySelection() {
        val date = latestDate ?: return
        val stepDate = Date(date.time + selectedStep.apiOffset.offsetMillis)
        label.set("${DateFormat.DAY_OF_WEEK_UNIT.toString(stepDate)} ${DateFormat.TIME_SPLIT_COLON.toString(stepDate)}")
    }

    override fun onChangeLatestDate(latestDate: Date) {
        this.latestDate = latestDate
        applySelection()
    }
}
