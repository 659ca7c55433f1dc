/*
 * Registers a StatusCallback on the navigation service and posts GPS log start and stop actions
 * through NavigationService; only notifyStop changes following, setting it false.
 */
package app.navi

import app.guidance.step.GpsLogStartAction
import app.guidance.step.GpsLogStopAction
import app.location2.NavigationService
import com.sysazo.navi.NaviApiContext

class RoadFollowGuidance(naviContext: NaviApiContext) : NaviManagerBase(naviContext) {

    val listener = StatusCallback(this)
    @JvmField
    var following = false

    override fun start() {
        // With no service nothing is registered; an existing listener set is reused and only its
        // statusCallback is replaced.
        naviApiContext.getNaviService()?.let { service ->
            val listenerSet = service.listenerSet ?: NaviServiceController.ListenerRegistry().also { service.listenerSet = it }
            listenerSet.statusCallback = listener
        }
    }

    fun notifyStart() {
        NavigationService.getInstance().post(GpsLogStartAction())
    }

    fun notifyStop() {
        NavigationService.getInstance().post(GpsLogStopAction())
        following = false
    }
}
