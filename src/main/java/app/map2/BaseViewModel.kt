package app.map2

import androidx.lifecycle.ViewModel
import app.color.MapPosition
import app.event.EventDetailNavigator
import com.sysazo.local.trafficmap.data.event.EventCongestionSpot
import com.sysazo.local.trafficmap.data.setting.MapMode
import com.sysazo.local.trafficmap.data.weather.DisplayTyphoonInfo
import java.util.Date

/**
 * Base of the map parts view models that SoldaVioFragment keeps in one list and passes each map
 * event to. Every hook does nothing here; a part overrides the events it reacts to.
 */
abstract class BaseViewModel : ViewModel() {
    open fun onChangeLatestDate(latestDate: Date) {}
    open fun onDateChanged(date: Date?) {}
    open fun onDisplayRefreshed() {}
    open fun onMapModeChanged(mode: MapMode) {}
    open fun onRotationStarted() {}
    open fun onRotationFinished() {}
    open fun onWeatherUpdated() {}
    open fun setMapPartsEnabled(visible: Boolean) {}
    open fun onSettingsChanged() {}
    open fun onTrafficUpdated() {}
    open fun onMapClicked() {}
    open fun onMapLoaded() {}
    open fun onLayoutChanged() {}
    open fun onMapMoveStarted() {}
    open fun onMapMoveFinished() {}
    open fun onLayerRefreshed() {}
    open fun onMapStyleChanged() {}
    open fun onMapIconSettingChanged() {}
    open fun onCongestionSpotChanged(spot: EventCongestionSpot?) {}
    open fun onPositionChanged(position: MapPosition, soldaVioCallBack: EventDetailNavigator) {}
    open fun onZoomStarted() {}
    open fun onZoomFinished() {}
    open fun onTyphoonInfoChanged(list: List<DisplayTyphoonInfo>) {}
    open fun onSnowDepthError() {}
    open fun onFrozenRoadError() {}
    open fun clearState() {}
    open fun refresh() {}
    open fun onStop() {}
}
