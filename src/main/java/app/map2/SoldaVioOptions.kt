/*
 * Bundles binding state for an options view: the callback, a date, an enabled value, a flag
 * visibility given by the caller, and a map parts flag that follows map mode changes.
 */
package app.map2

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.event.EventDetailNavigator
import com.sysazo.local.trafficmap.data.setting.MapMode
import java.util.Date

class SoldaVioOptions(
    callback: EventDetailNavigator?, visible: Boolean
): BaseViewModel() {

    val callback = callback

    val dateValue = ObservableField<Date>()

    /**
     * Read once at construction, and null when callback is null.
     */
    val enabledValue = ObservableField(callback?.isEnabled())

    val mapPartsVisible = ObservableBoolean(true)
    val flagVisible = ObservableBoolean(visible)

    override fun onMapModeChanged(mode: MapMode) {
        mapPartsVisible.set(MapMode.isVisibleMapPartsFromMapMode(mode))
    }
}
