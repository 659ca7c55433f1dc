package app.map.control2

import com.sysazo.components.map3.render.manager.rainfallmesh.NTRainfallMeshManager
import java.util.Date

/**
 * Hands the rainfall mesh's latest converted time on to the controller's camera listener.
 */
class RainfallConvertTimeListener(
    val mapController: MapViewController
) : NTRainfallMeshManager.NTRainfallDrawTimeListener {

    override fun onChangeLatestDate(latestConvertDate: Date?) {
        latestConvertDate ?: return
        mapController.locationTarget?.onChangeLatestDate(latestConvertDate)
    }
}
