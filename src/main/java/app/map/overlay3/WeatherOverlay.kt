/*
 * Builds the four weather render conditions (rainfall mesh, snow depth, typhoon and frozen road),
 * stores each in a field and hands it to the GL manager looked up under the matching key. Each
 * manager is also given listeners that report converted times through the map view. The manager
 * casts are nullable, so a missing manager skips its calls while the field is still set.
 * setDisplayMode later swaps in a new rainfall condition and keeps the visibility, 3D flag and
 * time of the old one. The companion builds the two rainfall palettes and applies the shared
 * rainfall defaults, picking a palette from the lighting mode's ordinal.
 */
package app.map.overlay3

import android.graphics.Color
import app.map.control2.RainfallConvertTimeListener
import app.map.control2.SnowDepthConvertTimeListener
import app.map.listener.DateListener
import app.rainfallmode.RainFallDisplayMode
import app.resources2.DrawableIds
import app.resources2.MapSetup
import app.resources2.StringResources
import app.traffic.ForecastPeriod
import app.traffic.IlluminationMaterial
import app.traffic.LightingMode
import app.traffic.MapTypeSwitch
import app.traffic.SnowCondition
import app.traffic.TyphoonClass
import app.typhoon.TyphoonCallbackAdapter
import com.sysazo.components.map3.render.manager.gridfrozenroad.NTGridFrozenRoadCondition
import com.sysazo.components.map3.render.manager.gridfrozenroad.NTGridFrozenRoadManager
import com.sysazo.components.map3.render.manager.rainfallmesh.NTRainfallMeshCondition
import com.sysazo.components.map3.render.manager.rainfallmesh.NTRainfallMeshManager
import com.sysazo.components.map3.render.manager.snowdepth.NTSnowDepthCondition
import com.sysazo.components.map3.render.manager.snowdepth.NTSnowDepthManager
import com.sysazo.components.map3.render.manager.typhoon.NTTyphoonCondition
import com.sysazo.components.map3.render.manager.typhoon.NTTyphoonManager
import com.sysazo.map.MapContext
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale

/**
 * A [MapLayer] to manage weather overlays.
 */
class WeatherOverlay(context: MapContext) : MapLayer(context) {

    /**
     * Taken from the setup's mapCoverCallBack in update, and left unchanged when the setup has no
     * callbacks.
     */
    var weatherCallback: DateListener? = null

    // Rainfall Condition
    var rainfallCondition: NTRainfallMeshCondition? = null
    // Snow Depth Condition
    var snowDepthCondition: NTSnowDepthCondition? = null
    // Typhoon Condition
    var typhoonCondition: NTTyphoonCondition? = null
    // Grid Frozen Road Condition
    var gridFrozenRoadCondition: NTGridFrozenRoadCondition? = null

    override fun update(mapInitializer: MapSetup) {

        mapInitializer.callbacks?.let {
            weatherCallback = it.mapCoverCallBack
        }

        mapContext.ntMap.apply {

            // Only the SIMPLE overlay style selects the simple mesh in the condition built next.
            val radarType = mapInitializer.settingInitializer.mapOptions.overlayStyle

            // 気象（雨雲）
            val condition = NTRainfallMeshCondition(radarType == RainFallDisplayMode.SIMPLE)
            // The condition starts hidden, in 3D and auto-updating, with a palette chosen from the
            // map's current style.
            configureRainfallCondition(condition, mapStyle)
            rainfallCondition = condition
            val rainfallTimeListener = RoadStateListener(this@WeatherOverlay)
            val mapController = mapView
            // The rainfall listener wraps this overlay and is installed as the map view's location
            // target.
            mapController.locationTarget = rainfallTimeListener
            val renderer = mapController.mapComponents
            (renderer.glContext.managers["NTRainfallMeshManager"] as NTRainfallMeshManager?)
                ?.setRainfallConvertTimeListener(RainfallConvertTimeListener(mapController))
            (mapController.mapComponents.glContext.managers["NTRainfallMeshManager"] as NTRainfallMeshManager?)
                ?.setCondition(rainfallCondition!!)
            // 気象（積雪）
            val snow = NTSnowDepthCondition()
            snow.setIs3D(true)
            // Fifteen snow levels, each at alpha 178 (about 70% of 255), with levels 13 to 15
            // sharing one colour.
            val surfaceSnow = HashMap<MapTypeSwitch, Int>()
            surfaceSnow[MapTypeSwitch.LEVEL_1] = Color.argb(178, 190, 213, 232)
            surfaceSnow[MapTypeSwitch.LEVEL_2] = Color.argb(178, 149, 194, 232)
            surfaceSnow[MapTypeSwitch.LEVEL_3] = Color.argb(178, 111, 175, 229)
            surfaceSnow[MapTypeSwitch.LEVEL_4] = Color.argb(178, 71, 155, 227)
            surfaceSnow[MapTypeSwitch.LEVEL_5] = Color.argb(178, 30, 175, 209)
            surfaceSnow[MapTypeSwitch.LEVEL_6] = Color.argb(178, 31, 199, 154)
            surfaceSnow[MapTypeSwitch.LEVEL_7] = Color.argb(178, 140, 198, 10)
            surfaceSnow[MapTypeSwitch.LEVEL_8] = Color.argb(178, 198, 198, 24)
            surfaceSnow[MapTypeSwitch.LEVEL_9] = Color.argb(178, 204, 165, 32)
            surfaceSnow[MapTypeSwitch.LEVEL_10] = Color.argb(178, 222, 128, 17)
            surfaceSnow[MapTypeSwitch.LEVEL_11] = Color.argb(178, 224, 85, 16)
            surfaceSnow[MapTypeSwitch.LEVEL_12] = Color.argb(178, 204, 6, 6)
            surfaceSnow[MapTypeSwitch.LEVEL_13] = Color.argb(178, 141, 3, 61)
            surfaceSnow[MapTypeSwitch.LEVEL_14] = Color.argb(178, 141, 3, 61)
            surfaceSnow[MapTypeSwitch.LEVEL_15] = Color.argb(178, 141, 3, 61)
            snow.colorMap = surfaceSnow
            snowDepthCondition = snow
            (renderer.glContext.managers["NTSnowDepthManager"] as NTSnowDepthManager?)
                ?.setCondition(snowDepthCondition!!)
            // The frozen-road time listener reads stateListener only when it fires, so it reports
            // to whichever listener is installed at that moment, or to none if the listener is
            // null.
            mapController.stateListener = RouteStateListener(this@WeatherOverlay)
            (renderer.glContext.managers["NTSnowDepthManager"] as NTSnowDepthManager?)
                ?.setSnowDepthConvertTimeListener(SnowDepthConvertTimeListener(mapController))
            // 台風
            val commonClassResources = HashMap<TyphoonClass, Int>()
            commonClassResources[TyphoonClass.TYPHOON] = DrawableIds.map_typhoon_class_typhoon
            commonClassResources[TyphoonClass.TROPICAL_DEPRESSION] = DrawableIds.map_typhoon_class_tropical
            commonClassResources[TyphoonClass.EXTRA_TROPICAL_CYCLONE] = DrawableIds.map_typhoon_class_extra_tropical
            commonClassResources[TyphoonClass.HURRICANE] = DrawableIds.map_typhoon_class_hurricane
            val typhoon = NTTyphoonCondition(mapContext, commonClassResources)
            typhoon.forecastType = ForecastPeriod.FIVE_DAYS
            typhoon.numberFormat = mapContext.getString(StringResources.map_typhoon_number_format)
            // The pattern comes from string resources, and Locale.US keeps month and day names in
            // English whatever the device locale.
            typhoon.dateFormat = SimpleDateFormat(mapContext.getString(StringResources.map_typhoon_date_format), Locale.US)
            typhoonCondition = typhoon
            (renderer.glContext.managers["NTTyphoonManager"] as NTTyphoonManager?)
                ?.setTyphoonCondition(typhoon)
            // The adapter wraps this overlay and receives the typhoon manager's callbacks.
            val typhoonCallback = TyphoonCallbackAdapter(this@WeatherOverlay)
            (renderer.glContext.managers["NTTyphoonManager"] as NTTyphoonManager?)
                ?.setTyphoonCallback(typhoonCallback)
            // 凍結路面
            gridFrozenRoadCondition = NTGridFrozenRoadCondition().also { condition ->
                val colorMap = HashMap<SnowCondition, Int>()
                // Frozen-road colours use alpha 153, which is 60% of 255.
                colorMap[SnowCondition.SHERBET] = Color.argb(153, 127, 246, 245)
                colorMap[SnowCondition.FROZEN] = Color.argb(153, 33, 77, 255)
                colorMap[SnowCondition.COMPACTED_SNOW] = Color.argb(153, 207, 109, 242)
                condition.colorMap = colorMap
            }.apply {
                // Inside apply the receiver is the new condition, so the manager gets the same
                // object that the field holds.
                this@WeatherOverlay.gridFrozenRoadCondition = this
                (renderer.glContext.managers["NTGridFrozenRoadManager"] as NTGridFrozenRoadManager?)
                    ?.setCondition(this)
                (renderer.glContext.managers["NTGridFrozenRoadManager"] as NTGridFrozenRoadManager?)
                    ?.setGridFrozenRoadConvertTimeListener { date -> mapController.stateListener?.onChangeLatestDate(date) }
            }
        }
    }

    /**
     * Rebuilds the rainfall condition for the display mode (SIMPLE selects the simple mesh) and
     * hands it to the manager; whether rainfall is shown, in 3D, and at which time carries over.
     */
    fun setDisplayMode(mode: RainFallDisplayMode) {
        // A fresh condition is built instead of changing the old one, because the mesh type is a
        // constructor argument.
        val condition = NTRainfallMeshCondition(mode == RainFallDisplayMode.SIMPLE)
        configureRainfallCondition(condition, mapContext.ntMap.mapStyle)
        // On the first call there is no previous condition, so the helper's defaults stay in place
        // and the rainfall is hidden.
        rainfallCondition?.let {
            condition.isVisible = it.isVisible
            condition.is3D = it.is3D
            condition.rainfallMeshTime = it.rainfallMeshTime
        }
        // The field is replaced before the manager gets the condition, so later calls copy from
        // the condition now in use.
        rainfallCondition = condition
        (mapContext.ntMap.mapView.mapComponents.glContext.managers["NTRainfallMeshManager"] as NTRainfallMeshManager?)
            ?.setCondition(condition)
    }

    companion object {
        /**
         * 雨雲マップカラー（ソフトのスタイル）
         *
         * 雨雲ごとのカラーを表す。
         */
        fun rainfallColorMapSoft(): HashMap<IlluminationMaterial, Int> {
            // Soft alpha runs 102 for levels 1 to 4, 128 for 5 to 8 and 179 for 9 to 14, and every
            // call returns a new map.
            val m = HashMap<IlluminationMaterial, Int>()
            m[IlluminationMaterial.LEVEL_1] = Color.argb(102, 211, 252, 253)
            m[IlluminationMaterial.LEVEL_2] = Color.argb(102, 141, 250, 251)
            m[IlluminationMaterial.LEVEL_3] = Color.argb(102, 85, 200, 251)
            m[IlluminationMaterial.LEVEL_4] = Color.argb(102, 61, 148, 248)
            m[IlluminationMaterial.LEVEL_5] = Color.argb(128, 60, 96, 249)
            m[IlluminationMaterial.LEVEL_6] = Color.argb(128, 117, 254, 61)
            m[IlluminationMaterial.LEVEL_7] = Color.argb(128, 99, 203, 46)
            m[IlluminationMaterial.LEVEL_8] = Color.argb(128, 68, 151, 31)
            m[IlluminationMaterial.LEVEL_9] = Color.argb(179, 254, 255, 64)
            m[IlluminationMaterial.LEVEL_10] = Color.argb(179, 246, 207, 51)
            m[IlluminationMaterial.LEVEL_11] = Color.argb(179, 240, 157, 43)
            m[IlluminationMaterial.LEVEL_12] = Color.argb(179, 237, 94, 105)
            m[IlluminationMaterial.LEVEL_13] = Color.argb(179, 235, 49, 21)
            m[IlluminationMaterial.LEVEL_14] = Color.argb(179, 167, 32, 27)
            return m
        }

        /**
         * 雨雲マップカラー（ストロングのスタイル）
         *
         * 雨雲ごとのカラーを表す。
         */
        fun rainfallColorMapStrong(): HashMap<IlluminationMaterial, Int> {
            // Strong raises alpha to 128 and 153 for levels 1 to 8, while levels 9 to 14 match the
            // soft palette exactly.
            val m = HashMap<IlluminationMaterial, Int>()
            m[IlluminationMaterial.LEVEL_1] = Color.argb(128, 211, 252, 253)
            m[IlluminationMaterial.LEVEL_2] = Color.argb(128, 141, 250, 251)
            m[IlluminationMaterial.LEVEL_3] = Color.argb(128, 85, 200, 251)
            m[IlluminationMaterial.LEVEL_4] = Color.argb(128, 61, 148, 248)
            m[IlluminationMaterial.LEVEL_5] = Color.argb(153, 60, 96, 249)
            m[IlluminationMaterial.LEVEL_6] = Color.argb(153, 117, 254, 61)
            m[IlluminationMaterial.LEVEL_7] = Color.argb(153, 99, 203, 46)
            m[IlluminationMaterial.LEVEL_8] = Color.argb(153, 68, 151, 31)
            m[IlluminationMaterial.LEVEL_9] = Color.argb(179, 254, 255, 64)
            m[IlluminationMaterial.LEVEL_10] = Color.argb(179, 246, 207, 51)
            m[IlluminationMaterial.LEVEL_11] = Color.argb(179, 240, 157, 43)
            m[IlluminationMaterial.LEVEL_12] = Color.argb(179, 237, 94, 105)
            m[IlluminationMaterial.LEVEL_13] = Color.argb(179, 235, 49, 21)
            m[IlluminationMaterial.LEVEL_14] = Color.argb(179, 167, 32, 27)
            return m
        }

        /**
         * Condition for rainfall.
         *
         * @param condition 雨雲
         */
        private fun configureRainfallCondition(
            condition: NTRainfallMeshCondition,
            lightingMode: LightingMode
        ) {
            // The defaults keep the rainfall hidden until some caller sets isVisible.
            condition.isVisible = false
            condition.is3D = true
            condition.isAutoUpdate = true
            condition.isApplyFilter = false
            condition.isDrawParticle = false
            // The first palette mode uses the strong colours, every other one the soft colours
            val colorMap = when (lightingMode.ordinal) {
                0 -> rainfallColorMapStrong()
                else -> rainfallColorMapSoft()
            }
            // The palette is copied into a mutable map before it is assigned to the condition.
            condition.changedColorMap = colorMap.toMutableMap()
        }
    }
}
