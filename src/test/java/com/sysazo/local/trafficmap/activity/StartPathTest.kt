/*
 * Drives the program's start under Robolectric. On a first run, the launcher shows the welcome
 * fragment, and its button steps through the terms, location and notification pages. Each page is
 * checked for its expected texts, for views that neither overlap nor are pushed off the window,
 * and for texts that are only a string resource's name. A later run goes through startRootScreen
 * to the traffic map destination. That screen's layout is checked with the views drawn over others
 * passed to assertNoOverlap as allowed overlap regions.
 */
package com.sysazo.local.trafficmap.activity

import android.content.pm.PackageManager
import android.os.Looper
import android.widget.Button
import androidx.navigation.Navigation
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.RunningProgram
import com.sysazo.local.trafficmap.assertNoOverlap
import com.sysazo.local.trafficmap.sheets
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/** The program's start: its Application (from the manifest), the launcher activity, then (its first run) the welcome page. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartPathTest : RunningProgram() {
    /**
     * Unlike startRootScreen, this test never writes pref_key_welcome_page_showed, so the launcher
     * takes its first-run path and shows the welcome page.
     */
    @Test
    fun firstRunShowsTheWelcomePage() {
        val launcher = Robolectric.buildActivity(MainTaskRootActivity::class.java).setup().get()
        // idleUntil returns false after 20 s instead of failing, so if the fragment never
        // attaches, the assertNotNull below is what fails.
        idleUntil { launcher.supportFragmentManager.findFragmentById(R.id.fragment_welcome_page_container) != null }
        val welcome = launcher.supportFragmentManager.findFragmentById(R.id.fragment_welcome_page_container)
        assertNotNull(welcome)
        // Only shown, non-blank TextView texts are collected, in layout order; this list is also
        // checked for resource-name placeholders at the end.
        val texts = shownTexts(welcome!!.requireView())
        println("Welcome page shows: $texts")
        // The terms page: its message, the links to the terms and the privacy policy, and the button that accepts them.
        for (text in listOf(R.string.welcome_page_terms_message, R.string.help_top_agreement, R.string.help_top_privacy,
                R.string.welcome_page_terms_next_button)) assertTrue(app.getString(text) in texts)
        // No views are passed as over regions, so any two shown views that intersect and are not
        // ancestor and descendant fail the test.
        assertNoOverlap(launcher.window.decorView)
        // Its button goes on to the location page,
        val next = findView<Button>(welcome.requireView())!!
        next.performClick()
        // idleFor advances the main looper's clock by one second, so tasks posted with a delay up
        // to that long also run, not only those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val location = shownTexts(welcome.requireView())
        assertTrue(app.getString(R.string.welcome_page_positioning_permission_message) in location)
        assertNoOverlap(launcher.window.decorView)
        // whose button asks for the permission; the answer goes on to the notification page.
        next.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The second click's permission request is recorded by the shadow. It is answered here by
        // calling onRequestPermissionsResult directly with every requested permission denied, so
        // the notification page is reached through the denial path.
        val request = shadowOf(launcher).lastRequestedPermission
        launcher.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val notification = shownTexts(welcome.requireView())
        println("Its next pages show: $location, then $notification")
        assertTrue(app.getString(R.string.welcome_page_notification_permission_message) in notification)
        assertNoOverlap(launcher.window.decorView)
        // All three pages' texts must contain no string that is a prefix of a resource name, so an
        // empty list is expected for each.
        for (shown in listOf(texts, location, notification)) assertEquals(emptyList<String>(), resourceNamesAmong(shown))
    }

    @Test
    fun laterRunsGoOnToTheRootScreenAndTheTrafficMap() {
        // startRootScreen marks the welcome page as seen and asserts that the launcher starts
        // RootActivity. It then waits until the account check on resume has answered.
        val root = startRootScreen()
        val destination = Navigation.findNavController(root, R.id.my_nav_host_fragment).currentDestination
        assertEquals(R.id.fragment_traffic_map, destination?.id)
        println("Root screen (${destination?.label ?: "traffic map"}) shows: " + shownTexts(root.window.decorView))
        // A pair of overlapping views is allowed when some listed view contains one of them but
        // not the other. Null entries from findViewById or findView are dropped by
        // assertNoOverlap. The two lookups with !! throw if their view is absent. sheets adds
        // every CoordinatorLayout in the window.
        assertNoOverlap(root.window.decorView, root.findViewById(R.id.map_fragment), root.findViewById(R.id.soldavio_fragment),
            root.findViewById<android.view.ViewGroup>(R.id.soldavio_container)!!.getChildAt(0), root.findViewById(R.id.opening_panel_fragment),
            root.findViewById(R.id.course_select_fragment), findView<com.sysazo.customwidget.tilemap.CommonTileMapView>(root.window.decorView),
            findView<app.gesture.MapView>(root.window.decorView)?.parent as android.view.View?, *sheets(root.window.decorView),
            root.findViewById<android.view.View>(R.id.tile_map_loading_title)!!.parent as android.view.View)
    }
}

/** The texts among [texts] that are a string resource's own name, as placeholders were ("Welcome page terms next"). */
internal fun resourceNamesAmong(texts: List<String>): List<String> {
    // Each R.string field name gets its underscores turned into spaces, e.g.
    // welcome_page_terms_next_button becomes "welcome page terms next button".
    val names = R.string::class.java.fields.map { it.name.replace('_', ' ') }
    // A text counts when it contains a space and some name starts with it, ignoring case. For
    // example, "Welcome page terms next" matches the name above, while a one-word text never
    // counts.
    return texts.filter { text -> ' ' in text && names.any { it.startsWith(text, ignoreCase = true) } }
}
