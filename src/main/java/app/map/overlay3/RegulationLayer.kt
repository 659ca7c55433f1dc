/*
 * Shows seasonal road closures through the map engine's defined-regulation manager, which is
 * looked up by name. Update takes the regulation callback from the setup and attaches a click
 * mapper. It then builds a condition for winter and disaster closures with a closed icon and zoom
 * limits, installs it, and turns the manager on. If no manager of that name exists, the condition
 * is still built but nothing is attached.
 */
package app.map.overlay3

import app.color.MapPosition
import app.map.listener.DefinedRegulationListener
import app.resources2.DrawableIds
import app.resources2.MapSetup
import app.traffic.RegulationType
import app.traffic.SeasonalClosure
import com.sysazo.components.map3.render.manager.definedregulation.NTDefinedRegulationCondition
import com.sysazo.components.map3.render.manager.definedregulation.NTDefinedRegulationManager
import com.sysazo.components.map3.type.NTZoomRange
import com.sysazo.local.trafficmap.data.map.MapConfig
import com.sysazo.local.trafficmap.infra.TrafficEMapper
import com.sysazo.map.MapContext

class RegulationLayer(
    mapContext: MapContext,
) : MapLayer(mapContext) {
    var regulationSource: DefinedRegulationListener? = null

    var condition: NTDefinedRegulationCondition? = null

    override fun update(mapInitializer: MapSetup) {
        mapInitializer.callbacks?.let {
            regulationSource = it.definedRegulationCallBack
        }

        val mapController = mapContext.ntMap
        // Clicks on regulations go to a mapper built around this layer.
        val clickListener = TrafficEMapper(this)
        mapController.mapView.mapComponents.glContext.managers["NTDefinedRegulationManager"]?.let {
            it as NTDefinedRegulationManager
            it.setOnClickListener(clickListener)
        }

        // Only the CLOSED type is given an icon.
        condition = NTDefinedRegulationCondition(
            mapContext,
            mapOf( RegulationType.CLOSED to DrawableIds.map_traffic_regulation_closed )
        ).also {
            // Visible from ZOOM_TABLE[4] up to the maximum zoom level.
            it.setZoomRange(NTZoomRange(minZoom, maxZoom))
            it.setRequestRegulationCategoryList(
                listOf(
                    SeasonalClosure.WINTER_CLOSED,
                    SeasonalClosure.DISASTER_CLOSED
                )
            )

            mapContext.ntMap.mapView.mapComponents.glContext.managers["NTDefinedRegulationManager"]?.let { m ->
                m as NTDefinedRegulationManager
                m.setCondition(it)
            }
        }

        showRegulation()
    }

    fun showRegulation() {
        condition?.let {
            it.isVisible = true
            // The request date is set to null and the manager is enabled again, so this can be
            // called again after update.
            it.requestDate = null
        }
        mapContext.ntMap.mapView.mapComponents.glContext.managers["NTDefinedRegulationManager"]?.let {
            it as NTDefinedRegulationManager
            it.setEnabled(true)
        }
    }

    /**
     * Told of each move of the map. Nothing to do here: the manager reads the camera on every
     * frame and checks the condition's zoom range itself.
     */
    fun onChangeMapPosition(mapPosition: MapPosition) {
    }

    companion object {
        val maxZoom: Float = MapConfig.ZOOM_MAX_LEVEL
        val minZoom: Float = MapConfig.ZOOM_TABLE[4]
    }
}
