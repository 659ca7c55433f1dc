/*
 * Robolectric tests of the navigation engine as the DriveApplication brings it up. They check
 * three things: the settings of the connection callback on the engine's GPS-log handler, that
 * starting route guidance clears the positioning stack's route matcher, and that an unreadable
 * public-transport answer marks its search session as failed. Before each test body, a GPS-log
 * service is registered so that a bind to its component yields its binder. Each test then reaches
 * the engine through NavigationService.getInstance().context after calling
 * RuntimeEnvironment.getApplication(). Under LazyLoad.ON, Robolectric builds the Application only
 * on that call.
 */
package com.sysazo.navi

import android.content.ComponentName
import android.os.IBinder
import androidx.test.platform.app.InstrumentationRegistry
import app.guide2.GuidanceEvent
import app.guide2.RouteGuidanceState
import app.location2.NavigationService
import app.location2.PositioningLocationProvider
import app.location2.RoadType
import app.location2.RouteSearchCoordinator
import app.navi.NaviServiceController
import app.routesearch.async.RouteResultStore
import app.routesearch.async.RouteSearchStatus
import com.sysazo.components.jaltator.NTGPSLogService
import com.sysazo.components.positioning2.location.RouteMatchHolder
import com.sysazo.components.routesearch.guidance.NTGuideLanguage
import com.sysazo.components.routesearch.search.OnlineRouteSearch
import com.sysazo.components.routesearch.search.PublicTransportSection
import com.sysazo.local.trafficmap.DriveApplication
import com.sysazo.local.trafficmap.data.net.Header
import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.annotation.experimental.LazyApplication
import java.io.ByteArrayInputStream

/** The navigation engine as the program's Application starts it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NaviStartTest {
    @get:Rule
    val engine = EngineOfTheTest()

    /** The GPS-log service that the engine binds while the Application starts, registered as a device hands it out. */
    @Before
    fun registerLogService() {
        val logService = NTGPSLogService()
        // Robolectric keeps this registration package-private: it is reached as ShadowApplication reaches it.
        ShadowInstrumentation::class.java.getDeclaredMethod("setComponentNameAndServiceForBindService", ComponentName::class.java, IBinder::class.java)
            .apply { isAccessible = true }
            .invoke(shadowOf(InstrumentationRegistry.getInstrumentation()), ComponentName("com.sysazo.local.trafficmap", NTGPSLogService::class.java.name), logService.binder)
        // onCreate runs here in @Before, ahead of each test body, so the service has been set up
        // before anything in the test binds to it.
        ServiceController.of(logService, null).get().onCreate()
    }

    @Test
    fun theEngineRequestsTheMapDealerUnderTheAppsUrlsWithItsHeaders() {
        // Under LazyLoad.ON this first getApplication() call creates the Application. Everything
        // after it sees a program that has already started.
        val app = RuntimeEnvironment.getApplication() as DriveApplication
        assertTrue(app.naviContext!!.services[NaviContext.primaryServiceKey] is NaviServiceController)
        // This local engine shadows the rule field of the same name. It is the NavigationService's
        // context, not the JUnit rule.
        val engine = NavigationService.getInstance().context
        val web = engine.gpsLogHandler.connectionCallback
        // The path is appended as plain text to the base URL bound in Kodein, so no slash is
        // inserted. A base ending in a slash gives ".../mocha/mapdealer"; a base without one would
        // run the two together.
        assertEquals(app.kodein.direct.instance<AppUrls>().baseUrl + "mocha/mapdealer", web.baseUrl)
        // The headers are read at each request, so an id that a later response saved goes along.
        app.getSharedPreferences("pref_key_auth", 0).edit().putString(Header.USER_SID, "sid-1").commit()
        // The map must match exactly: two entries, the literal version string and the sid just
        // stored with commit(), which writes synchronously. Any further header, or a different
        // version string, fails the test.
        assertEquals(mapOf(Header.APP_VERSION to "1.41.0", Header.USER_SID to "sid-1"), web.headers)
        // The searcher held by the route-search coordinator is expected to guide in Japanese.
        assertEquals(NTGuideLanguage.JA_JP, engine.routeSearchHandler.searcher.guideLanguage)
    }

    @Test
    fun startingRouteGuidanceUnderTheEngineResetsItsRouteMatching() {
        // The result is dropped; the call is made only so that the lazily built Application exists
        // before getInstance() is read.
        RuntimeEnvironment.getApplication()
        val engine = NavigationService.getInstance().context
        val positioning = engine.positioningHandler as PositioningLocationProvider
        // A fresh matcher is set first, so the null checked below can only come from startGuidance
        // clearing it.
        positioning.routeTracker = RouteMatchHolder(positioning.positioningManager)
        // Guidance is started from the GuideRoad event for a highway road type. Only its effect on
        // routeTracker is checked.
        RouteGuidanceState(GuidanceEvent.GuideRoad, engine).startGuidance(RoadType.HIGHWAY)
        assertNull(positioning.routeTracker)
    }

    @Test
    fun aPublicTransportAnswerThatCannotBeReadEndsItsSearchAsAnError() {
        // As above, this is called only to create the Application before the engine is read.
        RuntimeEnvironment.getApplication()
        val coordinator = NavigationService.getInstance().context.routeSearchHandler
        // The train subtype makes this a public-transport section. The same object then serves as
        // the key under which the coordinator keeps the session.
        val section = PublicTransportSection().apply { subtype = PublicTransportSection.PublicTransportKind.PUBLIC_TRANS_TRAIN }
        val session = RouteSearchCoordinator.SearchSession(RouteResultStore(false), null)
        // The assertion reads status from this very session object. It is found through the
        // section it is stored under here.
        coordinator.sessions[section] = session
        // An empty body, as a cut connection leaves it, reaches the searcher's public-transport answer.
        OnlineRouteSearch.receivePublicTransSearch(coordinator.searcher as OnlineRouteSearch, ByteArrayInputStream(ByteArray(0)), 1, section)
        // SEARCH_ERROR is expected, rather than an exception out of receivePublicTransSearch. The
        // empty stream must therefore end as a failed search.
        assertEquals(RouteSearchStatus.SEARCH_ERROR, session.status)
    }
}
