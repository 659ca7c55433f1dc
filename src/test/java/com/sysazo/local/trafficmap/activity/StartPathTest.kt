package com.sysazo.local.trafficmap.activity

import androidx.navigation.Navigation
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.RunningProgram
import com.sysazo.local.trafficmap.assertNoOverlap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The program's start: its Application (from the manifest), the launcher activity, then (its first run) the welcome page. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartPathTest : RunningProgram() {
    @Test
    fun firstRunShowsTheWelcomePage() {
        val launcher = Robolectric.buildActivity(MainTaskRootActivity::class.java).setup().get()
        idleUntil { launcher.supportFragmentManager.findFragmentById(R.id.fragment_welcome_page_container) != null }
        val welcome = launcher.supportFragmentManager.findFragmentById(R.id.fragment_welcome_page_container)
        assertNotNull(welcome)
        println("Welcome page shows: " + shownTexts(welcome!!.requireView()))
        assertNoOverlap(launcher.window.decorView)
    }

    @Test
    fun laterRunsGoOnToTheRootScreenAndTheTrafficMap() {
        val root = startRootScreen()
        val destination = Navigation.findNavController(root, R.id.my_nav_host_fragment).currentDestination
        assertEquals(R.id.fragment_traffic_map, destination?.id)
        println("Root screen (${destination?.label ?: "traffic map"}) shows: " + shownTexts(root.window.decorView))
        assertNoOverlap(root.window.decorView, root.findViewById(R.id.map_fragment), root.findViewById(R.id.soldavio_fragment),
            root.findViewById<android.view.ViewGroup>(R.id.soldavio_container)!!.getChildAt(0), root.findViewById(R.id.opening_panel_fragment),
            root.findViewById(R.id.course_select_fragment), findView<com.sysazo.customwidget.tilemap.CommonTileMapView>(root.window.decorView),
            findView<app.gesture.MapView>(root.window.decorView)?.parent as android.view.View?)
    }
}
