/*
 * Tests InitializeUseCase inside the running Application that RunningProgram supplies. The use
 * case is taken from a Kodein container extended from the Application's and joined with the
 * use-case module. One test fetches the start-up information from StubServer on a fixed clock,
 * then checks which opening panel is offered before and after it is recorded as opened. The others
 * feed panel lists and boot counts straight in, writing the app_info preferences that the use case
 * reads.
 */
package com.sysazo.local.trafficmap.usecase

import android.content.ComponentName
import android.content.Context
import android.os.Looper
import androidx.test.platform.app.InstrumentationRegistry
import com.sysazo.components.jaltator.NTGPSLogService
import com.sysazo.local.trafficmap.DriveApplication
import com.sysazo.local.trafficmap.data.account.OpeningPanel
import com.sysazo.local.trafficmap.data.startupdialog.StartUpContentType
import com.sysazo.local.trafficmap.data.startupinfo.StartupInformation
import com.sysazo.local.trafficmap.infra.net.url.AppUrlDefinition
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.sysazo.local.trafficmap.RunningProgram
import org.kodein.di.generic.instance
import org.kodein.di.Kodein
import org.kodein.di.direct
import app.di2.UseCaseModuleHolder
import com.sysazo.local.trafficmap.infra.net.AppUrlsHandler
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowInstrumentation
import android.os.IBinder
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.StubServer
import java.time.Clock
import java.time.Instant
import java.time.ZoneId

/** The start-up content: the start-up settings from the stand-in backend and the opening panel chosen from them. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class InitializeUseCaseTest : RunningProgram() {
    private lateinit var useCase: InitializeUseCase
    private lateinit var prefs: android.content.SharedPreferences

    /** As StartPathTest: the stand-in backend by the `local` setting, the GPS-log binder before the Application starts. */
    @Before
    fun start() {
        // The server's clock is fixed so that the panels it returns, and which of them is current,
        // do not depend on the day the test runs.
        StubServer.clock = Clock.fixed(Instant.parse("2024-12-25T03:00:00Z"), ZoneId.of("Asia/Tokyo"))
        // The root screen's container: the Application's, with the use cases (RootActivity.kodein)
        useCase = Kodein { extend(app.kodein); import(UseCaseModuleHolder.useCaseModule) }.direct.instance()
        // The preferences that hold the opened-panel list and the boot count. The tests write them
        // with commit(), which is synchronous, so the next call sees the value.
        prefs = app.getSharedPreferences("app_info", Context.MODE_PRIVATE)
    }


    /** The result is delivered on the main thread, so the main looper runs until it comes. */
    private fun startupInformation(): StartupInformation {
        var info: StartupInformation? = null
        val error = arrayOfNulls<Throwable>(1)
        useCase.gettingStarted(false).subscribe({ info = it }, { error[0] = it })
        // Polls every 20 ms for up to 20 seconds, idling the main looper each time. An error from
        // the stream is rethrown so the test fails with its cause.
        val end = System.currentTimeMillis() + 20_000
        while (info == null && error[0] == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        error[0]?.let { throw it }
        // If neither a result nor an error came within the 20 seconds, !! fails here.
        return info!!
    }

    @Test
    fun thisWeeksPanelOpensUntilItHasBeenOpened() {
        val panels = startupInformation().launchPopUp!!
        val panel = useCase.getEnableOpeningPanelInfo(panels)!!
        assertEquals("notice-2024-12-20", panel.campaignId)
        // Once the panel's id is in the comma-separated opened list, no panel is offered.
        prefs.edit().putString("pref_key_opened_panel_id_list", "notice-2024-04-01,notice-2024-12-20").commit()
        assertNull(useCase.getEnableOpeningPanelInfo(panels))
    }

    @Test
    fun aForcedPanelOpensAgainAndTheFirstOpenOneWins() {
        prefs.edit().putString("pref_key_opened_panel_id_list", "a,b").commit()
        // a and b are already opened. a is skipped, but b opens again because isForce is set, and
        // it wins over c because the list is walked in order.
        val panels = listOf(OpeningPanel("a"), OpeningPanel("b", isForce = true), OpeningPanel("c"))
        assertEquals("b", useCase.getEnableOpeningPanelInfo(panels)!!.campaignId)
        // Without a forced panel, the first one not yet opened wins: a is opened, so c is chosen
        // before d.
        assertEquals("c", useCase.getEnableOpeningPanelInfo(listOf(OpeningPanel("a"), OpeningPanel("c"), OpeningPanel("d")))!!.campaignId)
        // An empty list gives null.
        assertNull(useCase.getEnableOpeningPanelInfo(emptyList()))
    }

    @Test
    fun theOpeningPanelWaitsForTheSecondBoot() {
        // At a boot count of 1 the opening panel is left out of the start-up contents; at 2 it is
        // included.
        prefs.edit().putInt("appli_boot_count", 1).commit()
        assertFalse(StartUpContentType.OPENING_PANEL in useCase.getStartUpContentTypeList())
        prefs.edit().putInt("appli_boot_count", 2).commit()
        assertTrue(StartUpContentType.OPENING_PANEL in useCase.getStartUpContentTypeList())
    }
}
