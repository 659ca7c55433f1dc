/*
 * Runs TrafficMapViewModel under Robolectric against StubServer data read on a fixed clock,
 * without its GL map. The view model is built from the program's Kodein container, extended with
 * the use-case module, a MapPresenter and a parts-state controller. A reflective proxy implements
 * the navigator and records each method name it receives. Each test builds the view model, then
 * drains the main looper through waitFor until the asynchronous loads land. It then checks the
 * time slider's dates and states, the IC transit times and area selection, for a PRO member and
 * for a user with no course type written.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import android.content.ComponentName
import android.os.IBinder
import android.content.Context
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.platform.app.InstrumentationRegistry
import app.data.ContextProvider
import app.data.MapPresenter
import app.di2.UseCaseModuleHolder
import app.root.LocationPermissionResult
import com.sysazo.components.jaltator.NTGPSLogService
import com.sysazo.local.trafficmap.DriveApplication
import com.sysazo.local.trafficmap.data.member.CourseType
import com.sysazo.local.trafficmap.infra.net.AppUrlsHandler
import com.sysazo.local.trafficmap.infra.net.url.AppUrlDefinition
import com.sysazo.local.trafficmap.presentation.trafficmap.widget.TrafficMapDateState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.sysazo.local.trafficmap.RunningProgram
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.StubServer
import java.lang.reflect.Proxy
import java.util.Calendar
import java.time.Clock
import java.time.Instant
import java.time.ZoneId

/**
 * The traffic map's view model without its GL map: the time slider over the past and predicted states, the IC transit
 * times and the area, from the stand-in backend through the use cases of the program's container.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TrafficMapViewModelTest : RunningProgram() {
    /**
     * Names of the navigator methods the view model calls, in call order; the member test reads it
     * to check that area selection reached the host.
     */
    private val calls = mutableListOf<String>()
    /**
     * createUnsafe gives a registry that skips main-thread checks; start() moves it to RESUMED
     * before the parts controller is initialised with it.
     */
    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry.createUnsafe(this)
    }

    @Before
    fun start() {
        // The server's time, fixed: an earlier test's may be left.
        StubServer.clock = Clock.fixed(Instant.parse("2025-11-12T03:00:00Z"), ZoneId.of("Asia/Tokyo"))
        // Must precede viewModel(), which passes this owner to parts.init.
        owner.lifecycle.currentState = Lifecycle.State.RESUMED
    }


    /** Built as TrafficMapViewModelProvider builds it, from the root activity's container; the screen's host records its calls. */
    private fun viewModel(): TrafficMapViewModel {
        // Extends the application's container instead of replacing it, so its bindings remain
        // reachable alongside the added module and the two singletons.
        val di = Kodein {
            extend(app.kodein)
            import(UseCaseModuleHolder.useCaseModule)
            bind<MapPresenter>() with singleton { MapPresenter(object : ContextProvider { override val context: Context = app }) }
            bind<TrafficMapViewPartsStateController>() with singleton { TrafficMapViewPartsStateController() }
        }.direct
        // Every call returns null, which suits methods returning Unit. For
        // confirmLocationPermission the first argument is invoked at once with ALL_DENIED, so the
        // view model carries on as if location were refused.
        val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TrafficMapNavigator::class.java)) { _, method, args ->
            calls += method.name
            @Suppress("UNCHECKED_CAST")
            if (method.name == "confirmLocationPermission") (args[0] as (LocationPermissionResult) -> Unit)(LocationPermissionResult.ALL_DENIED)
            null
        } as TrafficMapNavigator
        // The container's singleton, initialised with the resumed owner before the view model that
        // receives it is constructed.
        val parts: TrafficMapViewPartsStateController = di.instance()
        parts.init(owner)
        return TrafficMapViewModel(navigator, di.instance(), di.instance(), di.instance(), di.instance(), parts, di.instance(), "")
    }

    /**
     * Polls for up to 60 seconds, idling the main looper between checks so posted results are
     * delivered; the final assertTrue fails the test if the condition never held.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    /**
     * commit writes synchronously, so the PRO course type is stored before viewModel() is called.
     */
    private fun member() = app.getSharedPreferences("pref_key_auth", 0).edit()
        .putString("x-ntj-user-course-type", CourseType.PRO.jsonKey).commit()

    @Test
    fun aMemberSlidesOverPastAndPredictionWithTransitTimesAndSelectsAnArea() {
        member()
        val vm = viewModel()
        // Transit times arrive asynchronously; waiting for them lets the date and shape checks
        // below run after loading has completed.
        waitFor { !vm.trafficIcTransitTimesMap.get().isNullOrEmpty() }
        // Eight past quarter hours, the present, then the predicted hours; the slider starts at the present.
        val dates = vm.trafficDrawShape.get()!!.keys.map { it.date }.sorted()
        // With the present at sorted index 8, index 3 lies before it and index 12 after it, which
        // the next steps rely on.
        assertEquals(21, dates.size)
        assertEquals(8, vm.dateIndex.get())
        assertEquals(TrafficMapDateState.REAL, vm.dateState.get())
        assertEquals(dates[8], vm.targetTrafficDate.get())

        // Moving the slider changes the target date asynchronously, hence the waits; index 3 < 8
        // gives PAST, index 12 > 8 gives PREDICTION.
        vm.viewPartsStateController.changeTargetTime(3)
        waitFor { vm.targetTrafficDate.get() == dates[3] }
        assertEquals(TrafficMapDateState.PAST, vm.dateState.get())
        vm.viewPartsStateController.changeTargetTime(12)
        waitFor { vm.targetTrafficDate.get() == dates[12] }
        assertEquals(TrafficMapDateState.PREDICTION, vm.dateState.get())

        // A date before the traffic records is refused and changes nothing.
        val early = Calendar.getInstance().apply { set(2020, Calendar.APRIL, 6) }.time
        // The refusal is seen both in the false result and in the target staying at dates[12] from
        // the previous step.
        assertFalse(vm.setBaseDate(early, false))
        assertEquals(dates[12], vm.targetTrafficDate.get())

        // The area config and the onSetAreaCode call are checked without waiting, so both must
        // happen synchronously inside setAreaCode.
        vm.setAreaCode("kanto", isNeedMove = true)
        assertEquals("kanto", vm.trafficMapParameter.get()!!.areaConfig.areaCode)
        assertTrue("onSetAreaCode" in calls)
        waitFor { !vm.trafficIcTransitTimesMap.get().isNullOrEmpty() }
    }

    @Test
    fun aNonMemberSeesThePresentOnlyWithoutTransitTimes() {
        // No member() call, so no PRO course type is written for this test.
        val vm = viewModel()
        waitFor { vm.trafficDrawShape.get() != null }
        // A single draw-shape entry with the slider at index 0, unlike the member's 21 dates.
        assertEquals(1, vm.trafficDrawShape.get()!!.size)
        assertEquals(0, vm.dateIndex.get())
        assertEquals(TrafficMapDateState.FREE_MEMBER, vm.dateState.get())
        vm.viewPartsStateController.onClickIcTransitTime(true)
        // Long enough for a request to the stand-in backend to come back.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(40)
        }
        // The transit-time toggle, clicked above, must leave the map null even after the looper
        // has been drained repeatedly.
        assertNull(vm.trafficIcTransitTimesMap.get())
    }
}
