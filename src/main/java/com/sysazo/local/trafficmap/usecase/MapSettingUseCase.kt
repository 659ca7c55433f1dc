/*
 * Reads and writes map display settings and applies each change to the live map through the
 * MapPresenter. Getters read straight from MapSettingRepository or MapIconSettingRepository on
 * every access, with no caching. Most setters save the value and then push it into the map state,
 * so the stored setting and what is shown stay in step. Traffic settings depend on membership from
 * MemberRepository. clearSettings empties both setting repositories and reapplies default values
 * to the map.
 */
package com.sysazo.local.trafficmap.usecase

import app.data.MapPresenter
import app.data.DataResult
import app.model.MapDisplaySettings
import app.model.MapSpotIconPrefs
import app.traffic.BaseMapType
import app.traffic.OrbisChangeImageButton
import app.traffic.MapPaletteType
import app.traffic.TrackingMode
import app.ui2.dispose
import com.sysazo.components.map3.render.manager.preloadmap.NTPreloadMapManager
import com.sysazo.local.trafficmap.data.MapDirection
import com.sysazo.local.trafficmap.data.setting.ALL_MAP_SPOT
import com.sysazo.local.trafficmap.data.setting.MapFontSize
import com.sysazo.local.trafficmap.data.setting.MapGarage
import com.sysazo.local.trafficmap.data.setting.MapMode
import com.sysazo.local.trafficmap.data.setting.MapPaletteMode
import com.sysazo.local.trafficmap.data.setting.MapSpot
import com.sysazo.local.trafficmap.data.setting.MapSpotSize
import com.sysazo.local.trafficmap.data.setting.MapZoomLevel
import com.sysazo.local.trafficmap.data.setting.MyLocationIconSize
import com.sysazo.local.trafficmap.data.setting.TrafficRoadTypeFilter
import com.sysazo.local.trafficmap.infra.MapIconSettingRepository
import com.sysazo.local.trafficmap.infra.MapSettingRepository
import com.sysazo.local.trafficmap.infra.MemberRepository
import io.reactivex.rxjava3.core.Completable

/**
 * mapStateController is where every change lands; mCurrentState and its map APIs are read afresh
 * on each call rather than held.
 */
class MapSettingUseCase(
    private val memberRepository: MemberRepository,
    private val mapSettingRepository: MapSettingRepository,
    private val mapIconSettingRepository: MapIconSettingRepository,
    private val mapStateController: MapPresenter
) {
    val mode: MapMode
        get() {
            return mapSettingRepository.getMode()
        }

    /**
     * Each map block reads the map controller again and is skipped when it is null, so with no map
     * attached only the non-map calls run. The layers are first put in a base state: mesh loader
     * on, local mode off for the map, preload and annotation managers, and mesh layer holder off.
     * SATELLITE then flips both mesh layers the other way, NORMAL only sets the base map type, and
     * other modes keep the base state. The mode is saved and mapModeChanged emits Success(true)
     * only after the map has been updated.
     */
    fun setMapMode(value: MapMode) {
        val mapController = mapStateController.mCurrentState.mapApis.mapApi.map
        if (mapController != null) {
            mapController.mapView.mapComponents.meshLoaderLayer.setEnabled(true)
            mapController.mapView.redrawRequested = true
        }
        val mapController2 = mapStateController.mCurrentState.mapApis.mapApi.map
        if (mapController2 != null) {
            val mapComponents = mapController2.mapView.mapComponents
            mapComponents.glContext.mapManager.setMapLocalMode(false)
            (mapComponents.glContext.managers["NTPreloadMapManager"] as NTPreloadMapManager).setLocalMode(false)
        }
        val mapController3 = mapStateController.mCurrentState.mapApis.mapApi.map
        if (mapController3 != null) {
            mapController3.mapView.mapComponents.glContext.mapAnnotationManager.setAnnotationLocalMode(
                false
            )
        }
        val mapController4 = mapStateController.mCurrentState.mapApis.mapApi.map
        if (mapController4 != null) {
            mapController4.mapView.mapComponents.meshLayerHolder.setEnabled(false)
            mapController4.mapView.redrawRequested = true
        }
        // Layer changes are applied before the mode reaches soldaVioApis and positioning is
        // turned on.
        mapStateController.mCurrentState.mapApis.mapApi.applyChanges()
        mapStateController.mCurrentState.soldaVioApis.onMapModeChanged(value)

        // Positioning is switched on for every mode, not just the ones with a branch below.
        mapStateController.mCurrentState.naviApis.locationController.setPositioningEnabled(true)

        when (value) {
            MapMode.NORMAL -> {
                mapStateController.mapType(BaseMapType.NORMAL)
            }
            MapMode.SATELLITE -> {
                mapStateController.mapType(BaseMapType.SATELLITE)
                val mapController5 = mapStateController.mCurrentState.mapApis.mapApi.map
                if (mapController5 != null) {
                    mapController5.mapView.mapComponents.meshLoaderLayer.setEnabled(false)
                    mapController5.mapView.redrawRequested = true
                }
                val mapController6 = mapStateController.mCurrentState.mapApis.mapApi.map
                if (mapController6 != null) {
                    mapController6.mapView.mapComponents.meshLayerHolder.setEnabled(true)
                    mapController6.mapView.redrawRequested = true
                }
            }
            else -> {

            }
        }

        mapSettingRepository.saveMode(value)
        mapStateController.mapModeChanged.onNext(DataResult.Success(true))
    }

    val fontSize: MapFontSize
        get() = mapSettingRepository.getFontSize()

    /**
     * Builds a Completable whose body saves the font size and passes its size value to
     * changeStringRatio; nothing is saved or applied until it is subscribed.
     */
    fun setFontSize(value: MapFontSize): Completable {
        return Completable.create { emitter ->
            mapSettingRepository.saveFontSize(value)
            mapStateController.mCurrentState.mapApis.mapApi.changeStringRatio(value.size)
            emitter.dispose()
        }
    }

    val direction: MapDirection
        get() = mapSettingRepository.getDirection()

    /**
     * NorthUp2D gives FOLLOW_NORTHING and every other direction gives FOLLOW_HEADINGUP, while the
     * 3D flag is true only for HeadingUp3D. For example, HeadingUp3D yields FOLLOW_HEADINGUP with
     * 3D on.
     */
    fun setMapDirectionFromSetting(value: MapDirection) {
        mapSettingRepository.saveDirection(value)
        mapStateController.setTrackingMode(
            if (value == MapDirection.NorthUp2D) TrackingMode.FOLLOW_NORTHING else TrackingMode.FOLLOW_HEADINGUP
        )
        mapStateController.setHeadingUp3D(value == MapDirection.HeadingUp3D)
    }

    /**
     * Unlike setMapDirectionFromSetting, this leaves the tracking mode as it is and only saves the
     * direction and updates the 3D flag.
     */
    fun setMapDirectionFromCompass(value: MapDirection) {
        mapSettingRepository.saveDirection(value)
        mapStateController.setHeadingUp3D(value == MapDirection.HeadingUp3D)
    }

    /**
     * The palette type is always NORMAL; only the mode taken from the stored value changes.
     */
    var color: MapPaletteMode
        get() = mapSettingRepository.getColor()
        set(value) {
            mapSettingRepository.saveColor(value)
            val paletteMode = value.mode
            mapStateController.mCurrentState.changePaletteType(MapPaletteType.NORMAL, paletteMode)
        }

    /**
     * Non-members always read NONE, whatever is stored, and the setter returns at once for them
     * without saving or touching the map.
     */
    var trafficRoadTypeFilter: TrafficRoadTypeFilter
        get() = if (memberRepository.isMember()) mapSettingRepository.getTrafficRoadTypeFilter() else TrafficRoadTypeFilter.NONE
        set(v) {
            if (!memberRepository.isMember()) {
                return
            }
            mapSettingRepository.saveTrafficRoadTypeFilter(v)
            // The map is refreshed before branching, and for any filter other than NONE it is
            // refreshed again after traffic and touch tilt are turned on. The road-type filter
            // reaches the layer condition only when roadType is non-null.
            mapStateController.refreshMap2()
            when (v) {
                TrafficRoadTypeFilter.NONE -> {
                    mapStateController.mCurrentState.hideTraffic()
                }
                else -> {
                    mapStateController.mCurrentState.mapApis.trafficInfoLayer.showTraffic(OrbisChangeImageButton.ALL)
                    mapStateController.mCurrentState.setTouchTiltEnabled(true)
                    mapStateController.refreshMap2()
                    v.roadType?.let {
                        mapStateController.mCurrentState.mapApis.trafficInfoLayer.condition.setTrafficRoadTypeFilter(it)
                    }
                }
            }
        }

    /**
     * Only the getter checks membership: the setter saves and applies the value for anyone, but a
     * non-member still reads false.
     */
    var trafficFineEnabled: Boolean
        get() = if (memberRepository.isMember()) mapSettingRepository.isTrafficFineEnabled() else false
        set(value) {
            mapSettingRepository.saveTrafficFineEnabled(value)
            mapStateController.mCurrentState.mapApis.trafficInfoLayer.condition.setTrafficFineEnabled(value)
            mapStateController.mCurrentState.mapApis.trafficInfoLayer.updateLineMode()
        }

    /**
     * Only the enum's size value is passed to the presenter; the enum itself is what gets stored.
     */
    var myLocationIconSize: MyLocationIconSize
        get() = mapSettingRepository.getMyLocationIconSize()
        set(value) {
            mapSettingRepository.saveMyLocationIconSize(value)
            mapStateController.setMyLocationIconSize(value.size)
        }

    fun isMapSpotEnabled(mapSpot: MapSpot): Boolean {
        return mapIconSettingRepository.isMapSpotEnable(mapSpot)
    }

    /**
     * Visibility is stored in the icon repository and takes effect on the map at once.
     */
    fun setMapSpotEnabled(mapSpot: MapSpot, enabled: Boolean) {
        mapIconSettingRepository.saveMapSpotEnable(mapSpot, enabled)
        if (enabled) {
            mapStateController.showMapSpot(mapSpot)
        } else {
            mapStateController.hideMapSpot(mapSpot)
        }
    }

    /**
     * Unlike the font and location icon sizes, the whole enum is passed to the presenter here.
     */
    var mapSpotSize: MapSpotSize
        get() = mapSettingRepository.getMapSpotSize()
        set(value) {
            mapSettingRepository.saveMapSpotSize(value)
            mapStateController.setMapSpotSize(value)
        }

    val mapZoomLevel get() = mapSettingRepository.getMapZoomLevel()
    /**
     * Reads true only when resetMapType() returns true and the stored flag is set. resetMapType()
     * is called on every read.
     */
    val isSweptPathEnabled get() = if (mapStateController.resetMapType()) mapSettingRepository.isSweptPathEnabled() else false

    /**
     * A deferred Completable: it saves the flag, then sets the swept route overlay's visibility to
     * match and refreshes it once subscribed.
     */
    fun setSweptPathEnabled(enabled: Boolean): Completable {
        return Completable.create { emitter ->
            mapSettingRepository.saveSweptPathEnabled(enabled)
            mapStateController.mCurrentState.mapApis.routeSweptLayer.sweptRouteOverlay.let {
                it.visible = enabled
                it.refresh()
            }
            emitter.dispose()
        }
    }

    /**
     * Only persists the zoom level; the map is not changed here.
     */
    fun saveMapZoomLevel(mapZoomLevel: MapZoomLevel) {
        mapSettingRepository.saveMapZoomLevel(mapZoomLevel)
    }

    var garage: MapGarage
        get() = mapSettingRepository.getGarage()
        set(garage) {
            mapSettingRepository.saveGarage(garage)
            mapStateController.setGarage(garage)
        }

    /**
     * The defaults are applied to the map directly rather than through the setters, so nothing is
     * written back to the repositories after they are cleared.
     */
    fun clearSettings(): Completable {
        return Completable.create { emitter ->
            mapSettingRepository.clear()
            mapIconSettingRepository.clear()
            mapStateController.mapType(BaseMapType.NORMAL)
            val paletteMode = MapPaletteMode.findByKey(MapDisplaySettings.DEFAULT_PALETTE_MODE).mode
            mapStateController.mCurrentState.changePaletteType(MapPaletteType.NORMAL, paletteMode)
            // Default direction key
            val direction = MapDirection.findByKey("HEADDING")
            // Uses the same rule as setMapDirectionFromSetting: FOLLOW_NORTHING only for
            // NorthUp2D, and 3D only for HeadingUp3D.
            mapStateController.setTrackingMode(
                if (direction == MapDirection.NorthUp2D) TrackingMode.FOLLOW_NORTHING else TrackingMode.FOLLOW_HEADINGUP
            )
            mapStateController.setHeadingUp3D(direction == MapDirection.HeadingUp3D)
            mapStateController.setMapSpotSize(
                MapSpotSize.findByKey(MapDisplaySettings.DEFAULT_SPOT_SIZE)
            )
            // Traffic display is restored only for members; for non-members the current traffic
            // state is left as it is.
            if (memberRepository.isMember()) {
                mapStateController.mCurrentState.mapApis.trafficInfoLayer.showTraffic(OrbisChangeImageButton.ALL)
                mapStateController.mCurrentState.setTouchTiltEnabled(true)
                mapStateController.refreshMap2()
            }
            val fontSize = MapFontSize.findByKey(MapDisplaySettings.DEFAULT_FONT_SIZE).size
            mapStateController.mCurrentState.mapApis.mapApi.changeStringRatio(fontSize)
            mapStateController.setMyLocationIconSize(MyLocationIconSize.findByKey(MapDisplaySettings.DEFAULT_LOCATION_ICON_SIZE).size)
            // Overlay visibility takes the result of resetMapType() directly and skips the stored
            // flag that isSweptPathEnabled also checks.
            val sweptPathEnabled = mapStateController.resetMapType()
            mapStateController.mCurrentState.mapApis.routeSweptLayer.sweptRouteOverlay.let {
                it.visible = sweptPathEnabled
                it.refresh()
            }
            mapStateController.setGarage(MapDisplaySettings.DEFAULT_GARAGE)
            // Each spot in ALL_MAP_SPOT is shown when isLiveOrOrbisTop accepts it and hidden
            // otherwise, so every spot ends in a definite state.
            for (mapSpot in ALL_MAP_SPOT) {
                if (MapSpotIconPrefs.isLiveOrOrbisTop(mapSpot)) {
                    mapStateController.showMapSpot(mapSpot)
                } else {
                    mapStateController.hideMapSpot(mapSpot)
                }

            }
            emitter.dispose()
        }
    }
}
