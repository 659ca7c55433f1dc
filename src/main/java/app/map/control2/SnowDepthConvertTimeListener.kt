package app.map.control2

import com.sysazo.components.map3.render.manager.snowdepth.NTSnowDepthManager
import java.util.Date

/**
 * Hands the snow depth manager's converted time on to the controller's touch listener.
 */
class SnowDepthConvertTimeListener(
    val mapController: MapViewController
) : NTSnowDepthManager.NTSnowDepthConvertTimeListener {

    override fun onChange(date: Date?) {
        date ?: return
        mapController.stateListener?.onChangeLatestDate(date)
    }
}
