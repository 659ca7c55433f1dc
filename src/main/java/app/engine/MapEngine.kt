package app.engine

import app.event.EventDetailNavigator
import app.map2.MapDirectionListener
import app.map2.Refreshable
import app.map2.TrafficLifecycleCallbacks
import app.parts.FragmentItem
import com.sysazo.local.trafficmap.data.MapDirection

/**
 * Presenter of the plain map's widgets (zoom, compass, current-position button, copyright): the
 * map host keeps it beside the tracking presenter and passes it the map events; its state is the
 * FragmentItem's button visibility. The widgets' show/hide, direction and refresh calls go to the
 * navigator, as the tracking map type presenter passes them.
 */
class MapEngine(navigator: EventDetailNavigator?) : FragmentItem(navigator), MapDirectionListener,
    TrafficLifecycleCallbacks, Refreshable {

    override fun onShow() {
        navigator?.onShow()
    }

    override fun onHide() {
        navigator?.onHide()
    }

    override fun onDirectionChanged(direction: MapDirection) {
        navigator?.onDirectionChanged(direction)
    }

    override fun refresh() {
        navigator?.refresh()
    }
}
