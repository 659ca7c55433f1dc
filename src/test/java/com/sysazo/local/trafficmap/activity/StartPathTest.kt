package com.sysazo.local.trafficmap.activity

import androidx.navigation.Navigation
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.RunningProgram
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
    }

    @Test
    fun laterRunsGoOnToTheRootScreenAndTheTrafficMap() {
        val root = startRootScreen()
        val destination = Navigation.findNavController(root, R.id.my_nav_host_fragment).currentDestination
        assertEquals(R.id.fragment_traffic_map, destination?.id)
        println("Root screen (${destination?.label ?: "traffic map"}) shows: " + shownTexts(root.window.decorView))
    }
}
