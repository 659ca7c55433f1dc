/*
 * View model that passes map show and hide, direction and refresh events to the navigator given to
 * FragmentItem, if there is one. It sends weather type changes to weatherListener and holds an
 * observable authenticated flag for data binding.
 */
package app.tracking

import androidx.databinding.ObservableBoolean
import app.map2.Refreshable
import app.map2.TrafficLifecycleCallbacks
import app.map2.MapDirectionListener
import app.model.AuthPreferences
import app.event.EventDetailNavigator
import app.parts.FragmentItem
import com.sysazo.local.trafficmap.data.MapDirection
import soldavio.OrdinaryMapType

class MapTypeViewModel(
    authenticationPref: AuthPreferences,
    navigator: EventDetailNavigator?
) : FragmentItem(navigator), MapDirectionListener, TrafficLifecycleCallbacks, Refreshable {

    /**
     * It starts from isProCourse at construction, and setAuthenticated changes it after that.
     */
    val authenticated: ObservableBoolean = ObservableBoolean(authenticationPref.isProCourse)

    override fun onShow() {
        navigator?.onShow()
    }

    override fun onDirectionChanged(direction: MapDirection) {
        navigator?.onDirectionChanged(direction)
    }

    override fun onHide() {
        navigator?.onHide()
    }

    override fun refresh() {
        navigator?.refresh()
    }

    override fun setAuthenticated(authenticated: Boolean) {
        this.authenticated.set(authenticated)
    }

    /**
     * The owner sets this listener. While it is null, weather type updates are dropped.
     */
    var weatherListener: TrackingLayoutCallback? = null

    override fun updateMapWeatherType(mapWeatherType: OrdinaryMapType) {
        weatherListener?.updateMapWeatherType(mapWeatherType)
    }

    override fun onCleared() {
        super.onCleared()
        // The listener is released when the view model is cleared, so the view model no longer
        // holds a reference to it.
        weatherListener = null
    }
}
