/*
 * Exposes camera-derived values and two visibility flags for binding. Position changes update
 * distance and bearing, and map mode changes set mapPartsVisible through MapMode.
 */
package app.map2

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import app.color.MapPosition
import app.event.EventDetailNavigator
import com.sysazo.local.trafficmap.data.setting.MapMode

class SoldaVioPositionModel: BaseViewModel() {

    val distance = ObservableFloat(0f)
    val bearing = ObservableInt(0)

    val visibleFlag = ObservableBoolean(true)

    val mapPartsVisible = ObservableBoolean(true)

    override fun onPositionChanged(position: MapPosition, soldaVioCallBack: EventDetailNavigator) {

        // Distance holds the camera tilt, copied unchanged.
        distance.set(position.tilt)

        // Truncated toward zero, then negated, so a bearing of 45.7 becomes -45.
        bearing.set(-position.bearing.toInt())
    }

    override fun onMapModeChanged(mode: MapMode) {
        mapPartsVisible.set(MapMode.isVisibleMapPartsFromMapMode(mode))
    }
}
