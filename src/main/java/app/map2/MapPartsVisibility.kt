/*
 * Holds a status text and a map parts visibility flag for binding, and the flag follows each map
 * mode change through MapMode.
 */
package app.map2

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.sysazo.local.trafficmap.data.setting.MapMode

class MapPartsVisibility : BaseViewModel() {

    val statusText = ObservableField<String>()

    val mapPartsVisible = ObservableBoolean(true)

    override fun onMapModeChanged(mode: MapMode) {
        mapPartsVisible.set(MapMode.isVisibleMapPartsFromMapMode(mode))
    }
}
