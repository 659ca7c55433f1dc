/*
 * Robolectric tests that start the root screen, feed the shadowed LocationManager and check what
 * reaches the navigation engine's positioning stack. With both location permissions granted, the
 * tests check three things: a GPS location request appears, a simulated fix comes out as the
 * positioning handler's last result, and a simulated GNSS status reaches the sensor provider's
 * satellite list. Without the permissions, no request is made. A last test pauses, stops, restarts
 * and resumes the root screen, then checks that the primary navi service holds exactly one
 * ResultForwarder listener. Results are awaited with idleUntil rather than read at once.
 */
package com.sysazo.navi

import android.Manifest
import android.location.GnssStatus
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import app.location2.NavigationService
import app.location2.PositioningLocationProvider
import app.navi.NaviServiceController
import app.navi.ResultForwarder
import com.sysazo.components.positioning2.location.SensorLocationProvider
import com.sysazo.local.trafficmap.activity.root.RootActivity
import com.sysazo.local.trafficmap.RunningProgram
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.util.ReflectionHelpers
import kotlin.math.abs

/** Positioning as the running root screen starts it, fed by the device's location service. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PositioningTest : RunningProgram() {
    /**
     * This is a getter, so the shadow is fetched from app on each read. Nothing touches the
     * Application while the test object is being built.
     */
    private val locations get() = shadowOf(app.getSystemService(LocationManager::class.java)!!)

    @get:Rule
    val engine = EngineOfTheTest()

    @Test
    fun aGpsFixReachesThePositioningStackOnceTheRootScreenResumesWithThePermission() {
        // Both permissions are granted before the screen starts. The test without them expects no
        // request at all.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        startRootScreen()
        // Play services are not on this device, so the fused source is unavailable and the GPS provider is asked.
        assertTrue(idleUntil { locations.getLocationRequests(LocationManager.GPS_PROVIDER).isNotEmpty() })
        assertTrue(NavigationService.getInstance().isDuringPositioning)

        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            // The fixed time marks this fix. The wait below matches on it, so a result from any
            // other location cannot pass for this one.
            latitude = 35.681236; longitude = 139.767125; time = 1_766_000_000_000L; accuracy = 5f
        }
        locations.simulateLocation(fix)
        val positioning = NavigationService.getInstance().context.positioningHandler as PositioningLocationProvider
        val handler = positioning.positioningManager.handler
        assertTrue(idleUntil { handler.lastResult?.orgGpsData?.rawLocation?.time == fix.time })
        val result = handler.lastResult!!
        // The raw location inside the result keeps the provider it arrived with.
        assertEquals(LocationManager.GPS_PROVIDER, result.orgGpsData.rawLocation.provider)
        // In milliseconds of arc, in the engine's datum (the Tokyo datum lies about 12" off the GPS's).
        assertTrue(abs(result.latitude - 35.681236 * 3_600_000) < 20_000)
        // Worked: 35.681236 × 3,600,000 = 128,452,449.6 and 139.767125 × 3,600,000 = 503,161,650.
        // The bound of 20,000 is 20 seconds of arc either way, wider than the datum shift.
        assertTrue(abs(result.longitude - 139.767125 * 3_600_000) < 20_000)
    }

    @Test
    fun aGnssStatusHandsItsSatellitesToThePositioningStack() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        startRootScreen()
        assertTrue(idleUntil { locations.getLocationRequests(LocationManager.GPS_PROVIDER).isNotEmpty() })
        // One GPS satellite: svid 7, C/N0 40 dB-Hz, 30° elevation, 120° azimuth, with ephemeris
        // and almanac, and used in the fix. The carrier frequency and baseband C/N0 are marked
        // absent. The svid and the used-in-fix flag are what the assertions read back.
        locations.simulateGnssStatus(GnssStatus.Builder().addSatellite(GnssStatus.CONSTELLATION_GPS, 7, 40f, 30f, 120f, true, true, true, false, 0f, false, 0f).build())
        val positioning = NavigationService.getInstance().context.positioningHandler as PositioningLocationProvider
        val sensors = positioning.positioningManager.provider as SensorLocationProvider
        assertTrue(idleUntil { sensors.satellites != null })
        // single() fails unless exactly one satellite arrived, so an extra or duplicated entry
        // fails the test as well.
        assertEquals(7, sensors.satellites.single().svid)
        assertTrue(sensors.satellites.single().usedInFix)
    }

    @Test
    fun withoutTheLocationPermissionTheRootScreenStartsNoPositioning() {
        // No permission is granted here. Both checks run right after the start, without waiting.
        startRootScreen()
        assertFalse(NavigationService.getInstance().isDuringPositioning)
        assertTrue(locations.getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty())
    }

    @Test
    fun theRootScreenStartedAgainHandsEachPositionToTheMapOnce() {
        startRootScreen()
        // The screen goes to the background and comes back, as a device stops and restarts it.
        ReflectionHelpers.getField<ActivityController<RootActivity>>(this, "rootController").pause().stop().restart().resume()
        // Idling the main looper lets work posted during the restart run before the listeners are
        // counted.
        shadowOf(Looper.getMainLooper()).idle()
        val naviService = app.naviContext!!.services[NaviContext.primaryServiceKey] as NaviServiceController
        // Exactly one ResultForwarder must remain after the restart. A resume that adds another
        // without the pause or stop removing the first would leave two.
        assertEquals(1, naviService.listenerSet!!.listeners.count { it is ResultForwarder })
    }
}
