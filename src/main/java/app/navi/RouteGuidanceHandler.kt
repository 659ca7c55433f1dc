/*
 * Connects route guidance from the navigation service to a NaviCallbackAdapter. start installs
 * navListener as the data listener, asks NavigationService to begin follow-road navigation and
 * installs mediaListener as the error listener, creating a ListenerRegistry when the service has
 * none. changeRoadType, isFollowingRoad and isGuiding act only when getNaviService returns a
 * service and NavigationService.getInstance succeeds; a LibraServiceInvalidException from
 * getInstance is caught and becomes no action or false.
 */
package app.navi

import app.guide.CarLocation
import app.guide.GuidanceInfo
import app.location2.NavigationService
import app.location2.RoadType
import app.routesearch.async.RouteResultStore
import go.NaviCallbackAdapter
import com.sysazo.components.navi.navigation.GuideStatusHolder
import com.sysazo.components.routesearch.guidance.NTGpInfo
import com.sysazo.components.routesearch.guidance.NTWeatherAlertInfo
import com.sysazo.components.routesearch.guidance.NTWeatherForecastInfo
import com.sysazo.components.routesearch.guidance.NTWeatherSuddenRainInfo
import com.sysazo.components.routesearch.search.NTRouteSection
import com.sysazo.components.routesearch.search.RerouteContext
import com.sysazo.libra.exception.LibraServiceInvalidException
import com.sysazo.navi.NaviApiContext
import app.phrase.PhraseEntry
import navigation.events.NavigationEventListener
import navigation.events.RouteEventListener

class RouteGuidanceHandler(ctx: NaviApiContext, val callback: NaviCallbackAdapter) : NaviManagerBase(ctx) {

    /**
     * Each step calls getNaviService again and is skipped alone when it returns null; the data
     * listener is set before follow-road navigation starts, the error listener after.
     */
    override fun start() {
        naviApiContext.getNaviService()?.let { service ->
            val listenerSet = service.listenerSet ?: NaviServiceController.ListenerRegistry().also { service.listenerSet = it }
            listenerSet.dataListener = navListener
        }
        naviApiContext.getNaviService()?.let {
            // A LibraServiceInvalidException here yields null, so startFollowRoadNavigation is
            // skipped instead of the exception leaving start before the error listener is set.
            val navigationService = try {
                NavigationService.getInstance()
            } catch (e: LibraServiceInvalidException) {
                null
            }
            navigationService?.startFollowRoadNavigation()
        }
        naviApiContext.getNaviService()?.let { service ->
            val listenerSet = service.listenerSet ?: NaviServiceController.ListenerRegistry().also { service.listenerSet = it }
            listenerSet.errorListener = mediaListener
        }
    }

    fun changeRoadType() {
        // The target is fixed: every call switches the current road type to HIGHWAY, whatever it
        // was before.
        val roadType = RoadType.HIGHWAY
        naviApiContext.getNaviService()?.let {
            val navigationService = try {
                NavigationService.getInstance()
            } catch (e: LibraServiceInvalidException) {
                null
            }
            navigationService?.changeCurrentRoadType(roadType)
        }
    }

    /**
     * Returns false when the service is null or NavigationService is invalid; otherwise whatever
     * isFollowRoadNavigation reports.
     */
    fun isFollowingRoad(): Boolean {
        return naviApiContext.getNaviService()?.let {
            val navigationService = try {
                NavigationService.getInstance()
            } catch (e: LibraServiceInvalidException) {
                null
            }
            navigationService?.isFollowRoadNavigation()
        } ?: false
    }

    /**
     * The navigation status that the map reads (naviStatus): guiding while the navigation service
     * runs a navigation; false as in isFollowingRoad when the service is absent or invalid.
     */
    fun isGuiding(): Boolean {
        return naviApiContext.getNaviService()?.let {
            val navigationService = try {
                NavigationService.getInstance()
            } catch (e: LibraServiceInvalidException) {
                null
            }
            navigationService?.isDuringNavigation()
        } ?: false
    }

    /**
     * Only three events reach callback: onStart becomes onNavigationStart, onStateChanged becomes
     * onGuidanceUpdate and onStop becomes onNavigationEnd; every other event, including onFinish,
     * onArrival and onCancel, returns Unit and does nothing.
     */
    val navListener: NavigationEventListener = object : NavigationEventListener {
        override fun onLocationFix(route: RouteResultStore) = kotlin.Unit
        override fun onWeatherForecast(destinationWeatherGuidanceInfo: NTWeatherForecastInfo) = kotlin.Unit
        override fun onSuddenRain(suddenRainWeatherInfo: NTWeatherSuddenRainInfo) = kotlin.Unit
        override fun onDeviation() = kotlin.Unit
        override fun onReroute() = kotlin.Unit
        override fun onRouteSection(section: NTRouteSection) = kotlin.Unit
        override fun onPositionUpdate(newRoute: RouteResultStore, oldRoute: RouteResultStore) = kotlin.Unit
        override fun onResume() = kotlin.Unit
        override fun onGuidancePoints(landmarks: List<NTGpInfo.NTLandmarkInfo>) = kotlin.Unit
        override fun onStart() = callback.onNavigationStart()
        override fun onRouteSearchResult(param: RerouteContext) = kotlin.Unit
        override fun onMapMatch(route: RouteResultStore) = kotlin.Unit
        override fun onTunnelEnter() = kotlin.Unit
        override fun onFinish() = kotlin.Unit
        override fun onArrival() = kotlin.Unit
        override fun onTunnelExit() = kotlin.Unit
        override fun onWeatherAlert(weatherAlertInfo: NTWeatherAlertInfo) = kotlin.Unit
        override fun onPause() = kotlin.Unit
        // Guidance info, car position and guide status pass through unchanged, in the same order.
        override fun onStateChanged(guidanceInfo: GuidanceInfo, positionData: CarLocation, status: GuideStatusHolder.GuideStatus) = callback.onGuidanceUpdate(guidanceInfo, positionData, status)
        override fun onStop() = callback.onNavigationEnd()
        override fun onCancel() = kotlin.Unit
    }

    /**
     * Handles all five route events by doing nothing; start registers an instance as the service's
     * error listener.
     */
    class MediaPlaybackListener : RouteEventListener {
        override fun onSectionEnter(playMedia: PhraseEntry) = kotlin.Unit
        override fun onSectionExit(playMediaFile: PhraseEntry.MediaFile) = kotlin.Unit
        override fun onNodeReached(playMedia: PhraseEntry) = kotlin.Unit
        override fun onRouteDeviated(playMedia: PhraseEntry) = kotlin.Unit
        override fun onRouteCleared(playMedia: PhraseEntry) = kotlin.Unit
    }

    /**
     * One instance per handler, reused each time start registers the error listener.
     */
    val mediaListener = MediaPlaybackListener()
}
