/*
 * Turns device links and intents into actions with DeviceActionAnalyzer.createDeviceActionItem,
 * then runs each action on a bare fragment whose view holds a NavHostController built from the
 * app's graph. Setup registers stub navigators under the "fragment" and "dialog" names before it
 * inflates the graph, and only then hands the controller to the screen's view. Each test runs one
 * or more links and reads the controller's top back-stack entry: its destination id, and its
 * arguments decoded by the generated Args classes. Input the analyzer does not handle comes back
 * as null rather than as an action.
 */
package com.sysazo.local.trafficmap.presentation.webview.deviceaction

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.presentation.livecamera.detail.LiveCameraSpotDetailFragmentArgs
import com.sysazo.local.trafficmap.presentation.ordinarymap.OrdinaryMapFragmentArgs
import com.sysazo.local.trafficmap.presentation.webview.WebViewFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import soldavio.OrdinaryMapType

/**
 * A device link from a web page (or a push, or the start-up event banner) turned into the app's action, run on a screen
 * of the app's navigation graph (res/xml/nav_graph.xml). The graph's screens are only recorded, not built.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceActionAnalyzerTest {
    /** Stands in for the fragment navigator: the destination becomes current without building its screen. */
    @Navigator.Name("fragment")
    private class RecordingNavigator : Navigator<FragmentNavigator.Destination>() {
        /**
         * Graph inflation asks this navigator for a destination for every fragment (and dialog)
         * node, so the graph loads even though no fragment class is ever built.
         */
        override fun createDestination() = FragmentNavigator.Destination(this)
        /**
         * Returning the destination tells the NavController that navigation happened, so it pushes
         * a back-stack entry with the given args; the entry is what the tests read.
         */
        override fun navigate(destination: FragmentNavigator.Destination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Extras?) = destination
    }

    /**
     * An empty FrameLayout as its view lets requireView succeed, so the nav controller can be
     * attached to it.
     */
    class Screen : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = FrameLayout(inflater.context)
    }

    /**
     * The fragment every action is invoked on; its view carries nav.
     */
    private lateinit var screen: Screen
    private lateinit var nav: NavHostController

    /**
     * The screen is committed with commitNow so that its view exists before the controller is
     * attached. Both navigator names must be registered before the graph is set, or inflating
     * their nodes would fail. Setting the graph makes its start destination current; the tests
     * expect that to be the traffic map.
     */
    @Before
    fun showTheTrafficMap() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        screen = Screen()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        nav = NavHostController(activity)
        nav.navigatorProvider.addNavigator("fragment", RecordingNavigator())
        nav.navigatorProvider.addNavigator("dialog", RecordingNavigator())
        nav.graph = nav.navInflater.inflate(R.xml.nav_graph)
        Navigation.setViewNavController(screen.requireView(), nav)
    }

    /**
     * A null from the analyzer fails the test here through !!, so only links expected to act go
     * through run.
     */
    private fun run(url: String) = DeviceActionAnalyzer.createDeviceActionItem(url)!!.invoke(screen, null)

    /**
     * After run, the top entry is wherever the action navigated, or the start destination if it
     * did nothing.
     */
    private val current get() = nav.currentBackStackEntry!!

    @Test
    fun aWebPageLinkOpensTheNativeScreenWithItsParameters() {
        // The link's id parameter reaches the detail screen's arguments unchanged, as the string
        // "1234".
        run("device:nativecontents?page=livecamera_detail&id=1234")
        assertEquals(R.id.fragment_live_camera_spot_detail, current.destination.id)
        assertEquals("1234", LiveCameraSpotDetailFragmentArgs.fromBundle(current.arguments!!).id)
    }

    @Test
    fun aNewWebViewLinkOpensItsUrlInTheAppAndOneWithoutUrlStays() {
        // With no url parameter, the back stack is left alone.
        run("device:newwebview?title=T")
        assertEquals(R.id.fragment_traffic_map, current.destination.id)
        run("device:newwebview?url=https%3A%2F%2Fexample.com%2Fa%3Fb%3D1&title=T")
        val args = WebViewFragmentArgs.fromBundle(current.arguments!!)
        assertEquals(R.id.fragment_web_view, current.destination.id)
        assertEquals("https://example.com/a?b=1", args.url)
        assertEquals("T", args.title)
    }

    @Test
    fun backToTopReturnsToTheTrafficMap() {
        // Two screens are stacked above the map, so backToTop has to pop more than one entry.
        run("device:nativecontents?page=livecamera")
        run("device:nativecontents?page=traffictext")
        run("device:backToTop")
        assertEquals(R.id.fragment_traffic_map, current.destination.id)
    }

    /** The event banner that the start-up content shows (RootViewModel.StartupHandler) links to the event map. */
    @Test
    fun theStartupEventBannerOpensTheEventMap() {
        // The scheme-and-host prefix in front of "device:" is accepted, and the page name selects
        // the EVENT map type.
        run("launchexample://trafficmap/device:nativecontents?page=event_map")
        assertEquals(R.id.fragment_ordinary_map, current.destination.id)
        assertEquals(OrdinaryMapType.EVENT, OrdinaryMapFragmentArgs.fromBundle(current.arguments!!).ordinaryMapType)
    }

    /** A legacy push carries a bare URL whose own query stays inside it; an intent's data string comes before its extras. */
    @Test
    fun aPushIntentOpensItsUrlAndOnlyItsFirstSourceCounts() {
        // isFirebase "true" marks the url extra as a page to open; its b=1&c=2 query survives
        // intact.
        val push = Intent().putExtra("isFirebase", "true").putExtra("url", "https://example.com/a?b=1&c=2")
        DeviceActionAnalyzer.createDeviceActionItem(push)!!.invoke(screen, null)
        assertEquals("https://example.com/a?b=1&c=2", WebViewFragmentArgs.fromBundle(current.arguments!!).url)

        // The unknown data string wins over a valid extra, so the whole intent gives null.
        val both = Intent().setData(android.net.Uri.parse("device:unknown")).putExtra("firebaseUrl", "device:backscreen")
        assertNull(DeviceActionAnalyzer.createDeviceActionItem(both))
        assertNull(DeviceActionAnalyzer.createDeviceActionItem(Intent().putExtra("isFirebase", "false").putExtra("url", "https://example.com")))
    }

    @Test
    fun unknownTagsAndPagesGiveNoAction() {
        assertNull(DeviceActionAnalyzer.createDeviceActionItem("device:nothing"))
        assertNull(DeviceActionAnalyzer.createDeviceActionItem("device:nativecontents?page=nothing"))
        // nativecontents with no page parameter gives no action either.
        assertNull(DeviceActionAnalyzer.createDeviceActionItem("device:nativecontents"))
    }
}
