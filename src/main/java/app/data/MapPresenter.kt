package app.data

import androidx.fragment.app.Fragment
import app.guide.CarLocation
import app.location.OverlayType
import app.location.TrafficForecastSectionMarker
import app.map.overlay3.MarkerClickListener
import app.map.overlay3.MarkerListener
import app.map.control.MapController
import app.routesearch.async.RouteResultStore
import app.traffic.BaseMapType
import app.traffic.TrackingMode
import app.ui2.toCoord
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.common.location.NTGeoRect
import com.sysazo.components.map3.render.manager.maptile.NTMapTileManager
import com.sysazo.local.trafficmap.activity.root.RootActivity
import com.sysazo.local.trafficmap.data.Coord
import com.sysazo.local.trafficmap.data.MapDirection
import com.sysazo.local.trafficmap.data.setting.MapGarage
import com.sysazo.local.trafficmap.data.setting.MapSpot
import com.sysazo.local.trafficmap.data.setting.MapSpotSize
import com.sysazo.local.trafficmap.presentation.OnChangePositionHandler
import com.sysazo.local.trafficmap.presentation.OnChangePositionHandlerDelegator
import com.sysazo.local.trafficmap.presentation.OnMapEventHandler
import com.sysazo.local.trafficmap.presentation.OnMapEventHandlerDelegator
import app.ui2.toGeoLocation
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Date
import mapsetting.MapRegionSetting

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

    /** The member status after each check of it, for the screens that wait on a purchase. */
    val memberStatus: PublishSubject<DataResult<Boolean, Throwable>> = PublishSubject.create()

    /** Each switch of the map mode, with Success(true) once the map has taken it and it is saved. */
    val mapModeChanged: PublishSubject<DataResult<Boolean, Throwable>> = PublishSubject.create()

    /** Whether a typhoon was selected on the map. */
    val typhoonChanged: PublishSubject<Boolean> = PublishSubject.create()

    private fun currentScreen(): Fragment? = (contextProvider.context as? RootActivity)?.currentFragment

    /** The last position of the car that the positioning reported, or null before the first. */
    fun getLastLocation(): CarLocation? = mCurrentState.mapApiHolder.routeSweptLayer.locationSource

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

    /** The map parts (buttons and widgets over the map): off while a screen shows a fixed place. */
    fun setMapEnabled(enabled: Boolean) {
        mCurrentState.soldaVioApis.setMapPartsEnabled(enabled)
    }

    fun clearMarkers() {
        mCurrentState.soldaVioApis.clearMarkers()
    }

    fun getMarkers(type: OverlayType) = mCurrentState.mapApis.markerLayer.markers.filter { it.overlayType == type }

    fun getOverlays(type: OverlayType) = getMarkers(type)

    fun setGarage(garage: MapGarage) {
        mCurrentState.soldaVioApis.onMyLocationIconChanged(garage)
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
    fun isSweptDatabaseActive(): Boolean = mCurrentState.mapApiHolder.routeSweptLayer.showPass

    /** Draws the map again with the settings it has now. */
    fun refreshMap2() {
        mCurrentState.refresh()
    }

    /** The time of the traffic information on the map, as the traffic layer last reported it. */
    fun getTrafficTime(): Date? = mCurrentState.getDisplayDate()

    /** The car's move is animated while the map follows it; a map left alone jumps. */
    fun isMovePositionAnimation(positionData: CarLocation): Boolean =
        mCurrentState.mapApiHolder.mapApi.getTrackingMode() != TrackingMode.NONE

    /** 3D heading-up, or back to the direction that the settings hold. */
    fun setHeadingUp3D(enabled: Boolean) {
        val direction = if (enabled) MapDirection.HeadingUp3D else mCurrentState.mapSettingUseCase.direction
        mCurrentState.mapApiHolder.mapApi.applyMapDirection(direction)
    }

    /** Ordinary map or satellite photo, in the map's tile manager. */
    fun mapType(mode: BaseMapType) {
        val map = mCurrentState.mapApiHolder.mapApi.map ?: return
        val managers = map.mapView.mapComponents.glContext.managers
        (managers[NTMapTileManager::class.java.simpleName] as NTMapTileManager?)?.setMapMode(mode)
    }

    fun showMapSpot(mapSpot: MapSpot) {
        val spots = mCurrentState.mapApis.spotController
        spots.hiddenTags.removeAll(mapSpot.tags.toSet())
        spots.applyCondition()
    }

    fun hideMapSpot(mapSpot: MapSpot) {
        val spots = mCurrentState.mapApis.spotController
        spots.hiddenTags.addAll(mapSpot.tags)
        spots.applyCondition()
    }

    fun setMapSpotSize(size: MapSpotSize) {
        val spots = mCurrentState.mapApis.spotController
        spots.styleMapper.size = size
        spots.applyCondition()
    }

    /** The scale of the current-position icon (1.0 is the normal size). */
    fun setMyLocationIconSize(scale: Float) {
        val engine = mCurrentState.mapApiHolder.mapApi.map?.mapView ?: return
        engine.lockMap()
        engine.setCurrentLocationIconScale(scale)
        engine.unlockMap()
    }

    /** The VICS heat map is the addition tile layer. */
    fun setVicsHeatMapVisible(visible: Boolean) {
        mCurrentState.mapApis.additionTileLayer.condition.setEnabled(visible)
    }

    /** The traffic layers for members (all roads) or for others (probe only). */
    fun setMemberLayerVisible(visible: Boolean) {
        mCurrentState.mapApiHolder.trafficInfoLayer.applyPendingState(visible)?.let {
            mCurrentState.soldaVioApiHolder.setTrafficEnabled(it)
        }
    }

    /** A start (isEnd false) or end point of a forecast jam section, named on the marker layer. */
    fun showSection(id: String, lat: Double, lon: Double, isEnd: Boolean, isMaxCongested: Boolean) {
        val markerLayer = mCurrentState.mapApis.markerLayer
        synchronized(markerLayer.mapContext.lock) {
            val marker = TrafficForecastSectionMarker(
                markerLayer.mapContext, id, id, isEnd, isMaxCongested, NTGeoLocation(lat, lon).toCoord()
            )
            marker.setEventListener(MarkerClickListener(markerLayer))
            marker.setLegacyListener(MarkerListener(markerLayer))
            markerLayer.mapContext.ntMap.addMapObject(marker)
            markerLayer.markers.add(marker)
        }
    }

    /**
     * Whether the swept path may be shown: for members only, as the data setting's swept-path
     * reservation is.
     */
    fun resetMapType(): Boolean = mCurrentState.memberUseCase.isMember

    /** Shows the given area with the margins, zoom and tilt of the setting. */
    fun setRegion(region: NTGeoRect, setting: MapRegionSetting, isAnimation: Boolean) {
        val map = mCurrentState.mapApiHolder.mapApi.map ?: return
        val engine = map.mapView
        engine.lockMap()
        map.resetCamera()
        engine.setTrackingMode(TrackingMode.NONE, false)
        engine.setRegion(region, setting, isAnimation)
        engine.unlockMap()
    }

    /** Back to the map that a screen saved on opening (zoom, bearing, tracking; the place if asked). */
    fun restore(restoreLocation: Boolean) {
        val mapApi = mCurrentState.mapApiHolder.mapApi
        val condition = mapApi.condition ?: return
        mapApi.condition = null
        mCurrentState.setMapZoomLevel(condition.zoomIndex, false)
        mapApi.map?.setBearing(condition.direction, false)
        if (restoreLocation) {
            mCurrentState.setCenterLocation(condition.centerLocation, false)
        }
        mCurrentState.setTrackingMode(condition.trackingMode)
    }
}
