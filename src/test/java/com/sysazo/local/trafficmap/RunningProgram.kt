package com.sysazo.local.trafficmap

import android.content.ComponentName
import android.content.Context
import android.os.IBinder
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.test.platform.app.InstrumentationRegistry
import app.common.RemoteConfigValues
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sysazo.components.jaltator.NTGPSLogService
import com.sysazo.local.trafficmap.activity.MainTaskRootActivity
import com.sysazo.local.trafficmap.activity.root.RootActivity
import com.sysazo.local.trafficmap.infra.net.AppUrlsHandler
import com.sysazo.local.trafficmap.infra.net.url.AppUrlDefinition
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import stubserver.StubServer

/**
 * The program as a device starts it, for the job tests (each annotated `@LazyApplication(ON)`, so that the Application is
 * made after this set-up): the stand-in backend, chosen as the debug menu chooses the URL environment `local`, and the
 * GPS-log service that the navigation engine binds while the Application starts.
 */
abstract class RunningProgram {
    val app get() = RuntimeEnvironment.getApplication() as DriveApplication

    @Before
    fun startProgram() {
        // Firebase keeps its default app, with the remote config's defaults, for the whole JVM, and each Application's start
        // sets its defaults anew on a worker: they are emptied before this test's Application is made (there are none before
        // the first) and its start's are awaited after it, so that defaults that the test sets are not written over by them.
        runCatching { RemoteConfigValues.getRemoteConfig() }.getOrNull()?.setDefaultsAsync(emptyMap())
            ?.let { emptied -> waitFor { emptied.isComplete } }
        StubServer.start(0)
        // The service's binder is handed out as a device would, so it is registered before the Application is made (lazily,
        // by the service's attach below); Robolectric keeps this registration package-private.
        val logService = NTGPSLogService()
        ReflectionHelpers.callInstanceMethod<Unit>(
            shadowOf(InstrumentationRegistry.getInstrumentation()), "setComponentNameAndServiceForBindService",
            ClassParameter.from(ComponentName::class.java, ComponentName("com.sysazo.local.trafficmap", NTGPSLogService::class.java.name)),
            ClassParameter.from(IBinder::class.java, logService.binder),
        )
        ServiceController.of(logService, null).get().onCreate()
        app.kodein.direct.instance<AppUrlsHandler>().change(AppUrlDefinition.LOCAL)
        waitFor { RemoteConfigValues.getRemoteConfig().all.isNotEmpty() }
    }

    /** Waits, without running the main looper, until [done] or 20 s. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) Thread.sleep(5)
    }

    /** The root screen ends as a device ends it, so that its timers post nothing into the next test's start. */
    @After
    fun stopProgram() {
        if (::rootController.isInitialized) rootController.pause().stop().destroy()
        // What the ending posts runs here: Robolectric drops the queue after a test, and Compose's process-wide UI dispatcher
        // would keep a dropped dispatch as scheduled, running no later test's composition work.
        shadowOf(Looper.getMainLooper()).idle()
        StubServer.stop()
    }

    /** Work runs on workers (IO, the network): runs the main looper until [done] or 20 s. */
    fun idleUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(10)
        }
    }

    lateinit var root: RootActivity
    private lateinit var rootController: ActivityController<RootActivity>
    val navController: NavController get() = Navigation.findNavController(root, R.id.my_nav_host_fragment)

    /** The fragment the root screen's navigation shows. */
    val shown: Fragment
        get() = root.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment)!!.childFragmentManager.fragments.last()

    /** A later run's start (the welcome page was seen): the launcher, then the root screen it starts, on the traffic map. */
    fun startRootScreen(): RootActivity {
        app.getSharedPreferences("app_info", Context.MODE_PRIVATE).edit().putBoolean("pref_key_welcome_page_showed", true).commit()
        val launcher = Robolectric.buildActivity(MainTaskRootActivity::class.java).setup().get()
        idleUntil { shadowOf(launcher).peekNextStartedActivity() != null }
        val next = shadowOf(launcher).nextStartedActivity
        assertEquals(RootActivity::class.java.name, next.component?.className)
        rootController = Robolectric.buildActivity(RootActivity::class.java, next).setup()
        root = rootController.get()
        shadowOf(Looper.getMainLooper()).idle()
        // The start's account check (on resume) has answered and stored the server's course, so that it cannot write over a
        // course that the test sets afterwards, however fast or slow the answer comes.
        idleUntil { root.viewModel.memberStatusDisposable?.isDisposed != false }
        return root
    }

    /** The root screen's bottom navigation switched to [tab], as a tap on it. */
    fun selectTab(tab: Int) {
        findView<BottomNavigationView>(root.window.decorView)!!.selectedItemId = tab
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(tab, navController.currentDestination?.id)
    }

    /** The root screen made anew, as when the device turns; its screens are restored. */
    fun turnTheDevice() {
        val controller = ReflectionHelpers.getField<ActivityController<RootActivity>>(shadowOf(root), "controller")
        root.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        root = controller.get()
    }

    inline fun <reified T : View> findView(view: View): T? = findView(view, T::class.java)

    fun <T : View> findView(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findView(view.getChildAt(it), type) }
        else -> null
    }

    /** What a screen shows: the texts of its visible text views, in layout order. */
    fun shownTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
