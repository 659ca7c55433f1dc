/*
 * Collects what a map needs at startup: request header and query sources with four base URIs, an
 * optional group of event listeners, and default display settings. Callers build a UrlInitializer,
 * optionally a MapCallbacks, and a SettingInitializer, then pass them with a BaseInitializer into
 * MapSetup, which keeps the last three as read-only properties. Each nested holder takes concrete
 * relay or handler types in its constructor and exposes them only through listener or supplier
 * interfaces. SettingInitializer fills in its defaults when it is constructed, so every instance
 * carries its own new settings objects.
 */
package app.resources2

import android.net.Uri
import app.data.AdditionTileRelay
import app.data.CalloutClickRelay
import app.data.DateChangeRelay
import app.data.DefinedRegulationClickHandler
import app.data.MapEventForwarder
import app.data.MapEventRelay
import app.data.MarkerClickRelay
import app.data.PositionRelay
import app.data.RequestHeaderSource
import app.data.RouteFeatureRelay
import app.data.TrafficInfoForwarder
import app.data.UserQueryImpl
import app.map.listener.AdditionTileListener
import app.map.listener.ContentListener
import app.map.listener.ContentUpdateListener
import app.map.listener.DateListener
import app.map.listener.FireWorkPolygonListener
import app.map.listener.MapEventListener
import app.map.listener.PositionListener
import app.map.listener.DefinedRegulationListener
import app.map.listener.RouteFeatureListener
import app.map.listener.TrafficListener
import app.rainfallmode.RainFallDisplayMode
import app.traffic.LightingMode
import app.trafficmap.settings.MapDisplaySettings
import app.trafficmap.settings.MapGarageSettings
import app.trafficmap.settings.MapSpotSettings
import app.trafficmap.settings.TrafficLayerToggles
import app.trafficmap.settings.TrafficRoadFilterSettings
import com.sysazo.local.trafficmap.data.MapDirection
import com.sysazo.local.trafficmap.data.map.MapConfig
import com.sysazo.local.trafficmap.data.setting.MapFontSize
import com.sysazo.local.trafficmap.data.setting.MapGarage
import com.sysazo.local.trafficmap.data.setting.TrafficRoadTypeFilter
import sharedinstance.HeaderSupplier
import sharedinstance.UserQuery

class MapSetup(
    baseInitializer: BaseInitializer,
    val urlInitializer: UrlInitializer,
    @JvmField val callbacks: MapCallbacks?,
    @JvmField val settingInitializer: SettingInitializer
) {
    class BaseInitializer

    /**
     * The header and query sources arrive as concrete types but are stored as HeaderSupplier and
     * UserQuery. Readers of these properties can therefore only use the interface members.
     */
    class UrlInitializer(
        mapWebHeaderListener: RequestHeaderSource,
        mapWebQueryListener: UserQueryImpl,
        mapBaseUri: Uri,
        holidayMapBaseUri: Uri,
        vicsHeatMapBaseUri: Uri,
        mapleBaseUri: Uri
    ) {
        val webHeaderListener: HeaderSupplier = mapWebHeaderListener
        val webQueryListener: UserQuery = mapWebQueryListener
        val mapBaseUri: Uri = mapBaseUri
        val holidayMapBaseUri: Uri = holidayMapBaseUri
        val vicsHeatMapBaseUri: Uri = vicsHeatMapBaseUri
        val mapleBaseUri: Uri = mapleBaseUri
    }

    class MapCallbacks(
        mapCallBack: MapEventRelay,
        mapCoverCallBack: DateChangeRelay,
        trafficInfoCallBack: TrafficInfoForwarder,
        definedRegulationCallBack: DefinedRegulationClickHandler,
        routeFeatureCallBack: RouteFeatureRelay,
        markerCallBack: MarkerClickRelay,
        markerCalloutCallBack: CalloutClickRelay,
        myLocationCallBack: PositionRelay,
        additionTileCallBack: AdditionTileRelay,
        geoJsonCallBack: MapEventForwarder
    ) {
        val mapCallBack: MapEventListener = mapCallBack
        val mapCoverCallBack: DateListener = mapCoverCallBack
        @JvmField val trafficInfoCallBack: TrafficListener = trafficInfoCallBack
        val definedRegulationCallBack: DefinedRegulationListener = definedRegulationCallBack
        @JvmField val routeFeatureCallBack: RouteFeatureListener = routeFeatureCallBack
        val markerCallBack: ContentListener = markerCallBack
        val markerCalloutCallBack: ContentUpdateListener = markerCalloutCallBack
        @JvmField val myLocationCallBack: PositionListener = myLocationCallBack
        val additionTileCallBack: AdditionTileListener = additionTileCallBack
        val geoJsonCallBack: FireWorkPolygonListener = geoJsonCallBack
    }

    /**
     * Each property is built and configured inside apply when the holder is created. Changing one
     * instance's settings leaves other SettingInitializer instances untouched.
     */
    class SettingInitializer {
        /**
         * Inside apply, bare names such as colorScheme refer to properties of the new
         * MapDisplaySettings, not of SettingInitializer.
         */
        val mapOptions: MapDisplaySettings = MapDisplaySettings().apply {
            colorScheme = LightingMode.AUTOMATIC
            direction = MapDirection.HeadingUp2D
            fontSize = MapFontSize.MEDIUM
            // value is read but not used
            MapConfig.ZOOM_TABLE[10]
            markerScale = 0.5f
            iconScale = 50f
            overlayStyle = RainFallDisplayMode.DETAIL
        }

        /**
         * All three traffic layers (jams, restrictions, signs) start visible.
         */
        @JvmField val layerVisibility: TrafficLayerToggles = TrafficLayerToggles().apply {
            showJams = true
            showRestrictions = true
            showSigns = true
        }

        /**
         * No overrides are applied, so this keeps whatever defaults MapSpotSettings' own
         * constructor sets.
         */
        val trafficOptions: MapSpotSettings = MapSpotSettings()

        /**
         * The filter admits every road type, and highways are shown as well.
         */
        @JvmField val roadTypeFilter: TrafficRoadFilterSettings = TrafficRoadFilterSettings().apply {
            roadTypeFilter = TrafficRoadTypeFilter.ALL
            showHighways = true
        }

        /**
         * The garage marker uses the red arrow style at unscaled size.
         */
        @JvmField val garageStyle: MapGarageSettings = MapGarageSettings().apply {
            garage = MapGarage.ARROW_RED
            garageIconScale = 1f
        }
    }
}
