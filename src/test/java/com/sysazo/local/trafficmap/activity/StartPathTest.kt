package com.sysazo.local.trafficmap.activity

import android.content.ComponentName
import android.content.Context
import android.os.IBinder
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sysazo.components.jaltator.NTGPSLogService
import com.sysazo.local.trafficmap.DriveApplication
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.infra.net.AppUrlsHandler
import com.sysazo.local.trafficmap.activity.root.RootActivity
import com.sysazo.local.trafficmap.infra.net.url.AppUrlDefinition
import androidx.navigation.Navigation
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import stubserver.StubServer

/** The program's start: its Application (from the manifest), the launcher activity, then (its first run) the welcome page. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartPathTest {
    /** The stand-in backend, chosen as the debug menu chooses the URL environment `local`. */
    @Before
    fun startServer() {
        StubServer.start(0)
        // The GPS-log service that the navigation engine binds while the Application starts: its binder is handed out as a
        // device would, so it is registered before the Application is made (lazily, by the service's attach below).
        val logService = NTGPSLogService()
        ReflectionHelpers.callInstanceMethod<Unit>(
            shadowOf(InstrumentationRegistry.getInstrumentation()), "setComponentNameAndServiceForBindService",
            ClassParameter.from(ComponentName::class.java, ComponentName("com.sysazo.local.trafficmap", NTGPSLogService::class.java.name)),
            ClassParameter.from(IBinder::class.java, logService.binder),
        )
        ServiceController.of(logService, null).get().onCreate()
        // The debug menu's switch to the stand-in backend, as the URL environment `local`.
        (RuntimeEnvironment.getApplication() as DriveApplication).kodein.direct.instance<AppUrlsHandler>().change(AppUrlDefinition.LOCAL)
    }

    @After
    fun stopServer() = StubServer.stop()

    /** The start's first checks run on a worker (the bookmark migration reads the database): runs the main looper until [done]. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done() || System.currentTimeMillis() > end) return
            Thread.sleep(10)
        }
    }

    /** What a screen shows: the texts of its visible text views, in layout order. */
    private fun shownTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun firstRunShowsTheWelcomePage() {
        val launcher = Robolectric.buildActivity(MainTaskRootActivity::class.java).setup().get()
        idleUntil { launcher.supportFragmentManager.findFragmentById(R.id.fragment_welcome_page_container) != null }
        val welcome = launcher.supportFragmentManager.findFragmentById(R.id.fragment_welcome_page_container)
        assertNotNull(welcome)
        println("Welcome page shows: " + shownTexts(welcome!!.requireView()))
    }

    @Test
    fun laterRunsGoOnToTheRootScreenAndTheTrafficMap() {
        RuntimeEnvironment.getApplication().getSharedPreferences("app_info", Context.MODE_PRIVATE).edit()
            .putBoolean("pref_key_welcome_page_showed", true).commit()
        val launcher = Robolectric.buildActivity(MainTaskRootActivity::class.java).setup().get()
        idleUntil { shadowOf(launcher).peekNextStartedActivity() != null }
        val next = shadowOf(launcher).nextStartedActivity
        assertEquals(RootActivity::class.java.name, next.component?.className)
        val root = Robolectric.buildActivity(RootActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val destination = Navigation.findNavController(root, R.id.my_nav_host_fragment).currentDestination
        assertEquals(R.id.fragment_traffic_map, destination?.id)
        println("Root screen (${destination?.label ?: "traffic map"}) shows: " + shownTexts(root.window.decorView))
    }
}
