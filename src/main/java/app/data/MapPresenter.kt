package app.data

import androidx.fragment.app.Fragment
import app.guide.CarLocation
import app.location.OverlayType
import app.map.control.MapController
import app.routesearch.async.RouteResultStore
import app.traffic.TrackingMode
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.trafficmap.activity.root.RootActivity
import com.sysazo.local.trafficmap.data.Coord
import com.sysazo.local.trafficmap.data.setting.MapGarage
import com.sysazo.local.trafficmap.presentation.OnChangePositionHandler
import com.sysazo.local.trafficmap.presentation.OnChangePositionHandlerDelegator
import com.sysazo.local.trafficmap.presentation.OnMapEventHandler
import com.sysazo.local.trafficmap.presentation.OnMapEventHandlerDelegator
import geo.toGeoLocation
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The map screens' state controller. It holds the state of the map now (mCurrentState: the map,
 * its navigation parts and its map views), hands the map engine's events on to the screen that the
 * root activity shows, and keeps the events and values that the screens observe.
 */
class MapPresenter(private val contextProvider: ContextProvider) {

    /** The map and its parts; set once the root activity's map fragments have made them. */
    lateinit var mCurrentState: MapController

    /** The events of the route search, guidance, positioning and voice parts. */
    val eventBus = TrafficMapEvents()

    /** Map events go to the screen shown now, when it handles them. */
    val mapEventListener: OnMapEventHandler = object : OnMapEventHandlerDelegator {
        override fun handler() = currentScreen() as? OnMapEventHandler
    }

    /** Position changes go to the screen shown now, when it handles them. */
    val changePositionHandler: OnChangePositionHandler = object : OnChangePositionHandlerDelegator {
        override fun changePositionHandler() = currentScreen() as? OnChangePositionHandler
    }

    /** The last route that a route search gave, kept for the screens that show it. */
    var routeResultStore: RouteResultStore? = null

    val routeSearchResults get() = eventBus.routeSearchResults
    val guidanceInfoObservable get() = eventBus.routeGuidanceResults
    val guidanceResultEvent get() = eventBus.routeGuidanceResults
    val startFollowEvent get() = eventBus.guidanceStartEvents
    val stopFollowEvent get() = eventBus.guidanceStopEvents
    val currentLocation get() = eventBus.coordResults

    /** Each change of the live camera and orbis icons' visibility, for the settings to follow. */
    val liveCameraVisibleChanged: PublishSubject<Boolean> = PublishSubject.create()
    val orbisVisibleChanged: PublishSubject<Boolean> = PublishSubject.create()

    /** Whether a typhoon was selected on the map. */
    val typhoonChanged: PublishSubject<Boolean> = PublishSubject.create()

    private fun currentScreen(): Fragment? = (contextProvider.context as? RootActivity)?.currentFragment

    /** The last position of the car that the positioning reported, or null before the first. */
    fun getLastLocation(): CarLocation? = mCurrentState.mapApiHolder.fireworksOverlay.lastPosition

    fun getMapState(): CarLocation? = getLastLocation()

    fun getCarLocation(): CarLocation? = getLastLocation()

    fun getUserLocation(): CarLocation? = getLastLocation()

    fun currentCarLocation(): CarLocation? = getLastLocation()

    val locationState: CarLocation? get() = getLastLocation()

    fun setTrackingMode(trackingMode: TrackingMode) {
        mCurrentState.setTrackingMode(trackingMode)
    }

    fun move(location: NTGeoLocation) {
        mCurrentState.moveToLocation(location)
    }

    fun setCenterLocation(coord: Coord, isAnimation: Boolean) {
        mCurrentState.setCenterLocation(coord.toGeoLocation(), isAnimation)
    }

    /** Touch on the map: off while a screen shows a fixed place. */
    fun setMapEnabled(enabled: Boolean) {
        if (enabled) mCurrentState.soldaVioApis.enableTouch() else mCurrentState.soldaVioApis.disableTouch()
    }

    fun clearMarkers() {
        mCurrentState.soldaVioApis.clearMarkers()
    }

    fun getMarkers(type: OverlayType) = mCurrentState.mapApis.markerLayer.markers.filter { it.type == type }

    fun getOverlays(type: OverlayType) = getMarkers(type)

    fun setGarage(garage: MapGarage) {
        mCurrentState.soldaVioApis.setGarage(garage)
    }

    fun setLiveCameraVisible(visible: Boolean) {
        mCurrentState.mapApis.spotController.setLiveCameraVisible(visible)
        liveCameraVisibleChanged.onNext(visible)
    }

    fun setOrbisVisible(visible: Boolean) {
        mCurrentState.mapApis.spotController.setOrbisVisible(visible)
        orbisVisibleChanged.onNext(visible)
    }

    /** Whether the swept-pass history is being written to its provider now. */
    fun isSweptDatabaseActive(): Boolean = mCurrentState.mapApiHolder.fireworksOverlay.isRecording

    /** Draws the map again with the settings it has now. */
    fun refreshMap2() {
        mCurrentState.refresh()
    }
}
