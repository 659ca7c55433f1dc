package com.sysazo.local.trafficmap.presentation.traffictext

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.RunningProgram
import com.sysazo.local.trafficmap.assertNoOverlap
import com.sysazo.local.trafficmap.data.SearchStatus
import com.sysazo.local.trafficmap.data.member.CourseType
import com.sysazo.local.trafficmap.presentation.mainmenu.MainMenuFragment
import com.sysazo.local.trafficmap.presentation.mainmenu.MainMenuItemType
import com.sysazo.local.trafficmap.presentation.traffictext.highway.TrafficTextHighwayFragment
import com.sysazo.local.trafficmap.presentation.traffictext.highway.TrafficTextHighwayViewModel
import com.sysazo.local.trafficmap.presentation.traffictext.ordinary.TrafficTextOrdinaryFragment
import com.sysazo.local.trafficmap.presentation.traffictext.ordinary.TrafficTextOrdinaryViewModel
import com.sysazo.local.trafficmap.presentation.traffictext.road.TrafficTextRoadFragmentArgs
import com.sysazo.local.trafficmap.presentation.traffictext.top.TrafficTextTopFragment
import com.sysazo.local.trafficmap.presentation.traffictext.top.page.bookmark.TrafficBookMarkFragment
import com.sysazo.local.trafficmap.presentation.traffictext.top.page.highwayarea.TrafficTextTopHighwayAreaFragment
import com.sysazo.local.trafficmap.presentation.traffictext.top.page.ordinaryarea.TrafficTextTopOrdinaryAreaFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.StubServer
import java.net.URL
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.util.zip.GZIPInputStream

/** Traffic text from the running root screen's main menu: areas, their roads, a road's jams, bookmarks and the map of a jam. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TrafficTextTest : RunningProgram() {
    @Before
    fun rushHour() {
        // A Friday's evening rush in Japan, when the stand-in's roads are jammed.
        StubServer.clock = Clock.fixed(Instant.parse("2024-12-27T08:00:00Z"), ZoneId.of("Asia/Tokyo"))
    }

    private fun member() = app.getSharedPreferences("pref_key_auth", 0).edit()
        .putString("x-ntj-user-course-type", CourseType.PRO.jsonKey).commit()

    /** Lets the screens lay out and animate. */
    private fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /** The main menu's traffic text item, as a tap on it. */
    private fun tapTrafficText() {
        selectTab(R.id.fragment_main_menu)
        (shown as MainMenuFragment).viewModel.onClickList(MainMenuItemType.TRAFFIC_TEXT)
        frames()
    }

    private inline fun <reified T : Fragment> page(): T =
        (shown as TrafficTextTopFragment).childFragmentManager.fragments.filterIsInstance<T>().single { it.view?.isAttachedToWindow == true }

    private fun tapTab(type: TrafficTextTopFragment.TrafficTextPageType) {
        findView<TabLayout>(shown.requireView())!!.getTabAt(type.ordinal)!!.select()
        val pager = findView<ViewPager2>(shown.requireView())!!
        idleUntil { pager.currentItem == type.ordinal && pager.scrollState == ViewPager2.SCROLL_STATE_IDLE }
        frames()
    }

    /**
     * The device turned: the root screen made anew, as a configuration change makes it, keeping its screens' view models. Its
     * account check, made again as it resumes, finds the stand-in's free course as the start's did: the member's is set after it.
     */
    private fun turn() {
        app.getSharedPreferences("pref_key_auth", 0).edit().putString("x-ntj-user-course-type", CourseType.NO_MEMBER.jsonKey).commit()
        turnTheDevice()
        frames()
        idleUntil { root.viewModel.memberStatusDisposable?.isDisposed != false }
        member()
        frames()
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun list(fragment: Fragment) = findView<RecyclerView>(fragment.requireView())!!

    /** Taps the first row of [list] that [pick] accepts, scrolled to as a user would; returns the row's texts. */
    private fun tapRow(list: RecyclerView, pick: (View) -> Boolean): List<String> {
        val seen = mutableListOf<List<String>>()
        for (i in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(i)
            frames()
            val row = list.findViewHolderForAdapterPosition(i)?.itemView ?: continue
            seen.add(shownTexts(row))
            if (!pick(row)) continue
            val texts = shownTexts(row)
            row.performClick()
            frames()
            return texts
        }
        throw AssertionError("no such row among $seen")
    }

    /** The top's highway page, once it is shown, with its areas listed. */
    private fun highwayAreas(): RecyclerView {
        idleUntil { runCatching { page<TrafficTextTopHighwayAreaFragment>() }.isSuccess }
        val areas = list(page<TrafficTextTopHighwayAreaFragment>())
        idleUntil { areas.adapter!!.itemCount > 0 }
        return areas
    }

    /** The top's prefecture page, its prefectures listed (the empty bookmark page turns to the highway page first). */
    private fun ordinaryAreas(): RecyclerView {
        idleUntil { runCatching { page<TrafficTextTopHighwayAreaFragment>() }.isSuccess }
        tapTab(TrafficTextTopFragment.TrafficTextPageType.ORDINARY)
        val areas = list(page<TrafficTextTopOrdinaryAreaFragment>())
        idleUntil { areas.adapter!!.itemCount > 0 }
        return areas
    }

    /** The road page's first road with jams (a count above zero), tapped; returns its name and count. */
    private fun tapARoadWithJams(): Pair<String, Int> {
        assertEquals(R.id.fragment_traffic_text_road, navController.currentDestination?.id)
        val roads = list(shown)
        idleUntil { roads.adapter!!.itemCount > 0 }
        assertNoOverlap(shown.requireView())
        val texts = tapRow(roads) { row -> shownTexts(row).any { (Regex("\\((\\d+)\\)").matchEntire(it)?.groupValues?.get(1)?.toInt() ?: 0) > 0 } }
        val count = texts.single { it.matches(Regex("\\(\\d+\\)")) }
        return texts.single { it != count } to count.trim('(', ')').toInt()
    }

    @Test
    fun aMemberListsAHighwaysJamsBookmarksTheRoadAndOpensAJamOnTheMap() {
        startRootScreen()
        member()
        tapTrafficText()
        assertEquals(R.id.fragment_traffic_text_top, navController.currentDestination?.id)
        // No bookmarks yet: the top turns to the highway page, the urban expressways and the nationwide regions.
        val areas = highwayAreas()
        assertTrue(shownTexts(areas).containsAll(listOf("都市高速", "首都高")))
        assertNoOverlap(shown.requireView())
        tapRow(areas) { shownTexts(it) == listOf("関東") }
        val (road, count) = tapARoadWithJams()

        // The road's jams, by direction, as many as the road list counted; bookmarked from its page.
        assertEquals(R.id.fragment_traffic_text_highway, navController.currentDestination?.id)
        val highway = shown as TrafficTextHighwayFragment
        val viewModel = ViewModelProvider(highway)[TrafficTextHighwayViewModel::class.java]
        val pages = viewModel.pagerAdapter.viewModelList
        idleUntil { pages.none { it.searchStatus.get() == SearchStatus.Loading } }
        assertEquals(count, pages.sumOf { it.adapter.list.size })
        assertTrue(pages.flatMap { it.adapter.list }.all { it.roadName == road })
        assertNoOverlap(highway.requireView())
        viewModel.bookmarkLayoutViewModel.listener.onClickBookmark()
        idleUntil { viewModel.bookmarkLayoutViewModel.isBookmarked.get() }

        // A jam of the list opens on the map, with the road's whole list.
        val jams = pages.first { it.adapter.list.isNotEmpty() }
        tapRow(views(highway.requireView()).filterIsInstance<RecyclerView>().first { it.adapter === jams.adapter }) { true }
        assertEquals(R.id.fragment_traffic_text_map, navController.currentDestination?.id)
        assertNoOverlap(shown.requireView())

        // Back at the top, the bookmark page lists the road of its area, and the bookmark opens the road's jams again.
        navController.popBackStack(R.id.fragment_traffic_text_top, false)
        frames()
        tapTab(TrafficTextTopFragment.TrafficTextPageType.BOOKMARK)
        val bookmarks = list(page<TrafficBookMarkFragment>())
        idleUntil { bookmarks.adapter!!.itemCount > 0 }
        assertEquals(setOf("関東", road), shownTexts(bookmarks).toSet())
        assertNoOverlap(shown.requireView())
        tapRow(bookmarks) { true }
        assertEquals(R.id.fragment_traffic_text_highway, navController.currentDestination?.id)
        assertEquals(road, ViewModelProvider(shown)[TrafficTextHighwayViewModel::class.java].roadName)
    }

    @Test
    fun theHighwayAreaListScrolledToItsEndShowsEachOfTheServersAreasInItsRow() {
        // The server's tree as the app asks for it (gzipped, as the app's client takes it).
        val url = URL("http://127.0.0.1:${System.getProperty("stubserver.port")}/android_traffic/mocha/traffic/area/tree?road-type=highway&level=area")
        val tree = JSONObject(GZIPInputStream(url.openStream()).reader().readText())
        val regions = tree.getJSONArray("items").let { items -> (0 until items.length()).map { items.getJSONObject(it) } }
        val nationwide = regions.single { it.getString("code") == "10" }.getJSONArray("children")
        val expected = listOf("都市高速") + regions.filter { it.getString("code") != "10" }.map { it.getString("name") } +
            "全国" + (0 until nationwide.length()).map { nationwide.getJSONObject(it).getString("name") }
        startRootScreen()
        member()
        tapTrafficText()
        val areas = highwayAreas()
        assertEquals(expected.size, areas.adapter!!.itemCount)
        // Rows scrolled in reuse those that scrolled out: each shows its own area, and the last, tapped, opens its roads.
        val rows = mutableListOf<List<String>>()
        tapRow(areas) { rows.add(shownTexts(it)); rows.size == expected.size }
        assertEquals(expected.map { listOf(it) }, rows)
        assertEquals(R.id.fragment_traffic_text_road, navController.currentDestination?.id)
        assertEquals(expected.last(), TrafficTextRoadFragmentArgs.fromBundle(shown.requireArguments()).name)
    }

    @Test
    fun aNonMemberGetsTheMemberPageAndAPrefecturesRoadKeepsItsOrdinaryList() {
        startRootScreen()
        tapTrafficText()
        assertEquals(R.id.fragment_member, navController.currentDestination?.id)
        assertNoOverlap(shown.requireView())

        member()
        tapTrafficText()
        // The ordinary roads by prefecture: a road of Hyogo lists its jams in one list, and its bookmark opens that list again.
        val areas = ordinaryAreas()
        assertNoOverlap(shown.requireView())
        tapRow(areas) { shownTexts(it) == listOf("兵庫県") }
        val (road, count) = tapARoadWithJams()
        assertEquals(R.id.fragment_traffic_text_ordinary, navController.currentDestination?.id)
        val viewModel = ViewModelProvider(shown)[TrafficTextOrdinaryViewModel::class.java]
        idleUntil { viewModel.detailViewModel.searchStatus.get() != SearchStatus.Loading }
        assertEquals(count, viewModel.detailViewModel.adapter.list.size)
        assertNoOverlap(shown.requireView())
        viewModel.bookmarkLayoutViewModel.listener.onClickBookmark()
        idleUntil { viewModel.bookmarkLayoutViewModel.isBookmarked.get() }
        navController.popBackStack(R.id.fragment_traffic_text_top, false)
        frames()
        tapTab(TrafficTextTopFragment.TrafficTextPageType.BOOKMARK)
        val bookmarks = list(page<TrafficBookMarkFragment>())
        idleUntil { bookmarks.adapter!!.itemCount > 0 }
        tapRow(bookmarks) { true }
        assertEquals(R.id.fragment_traffic_text_ordinary, navController.currentDestination?.id)
        assertEquals(road, ViewModelProvider(shown)[TrafficTextOrdinaryViewModel::class.java].roadName)
    }

    @Test
    fun anAreasRoadsTheirJamsAndTheirMapStillOpenAndCloseTheirPagesAfterTheDeviceTurns() {
        startRootScreen()
        member()
        tapTrafficText()
        val areas = highwayAreas()
        tapRow(areas) { shownTexts(it) == listOf("関東") }
        // Turned on the area's roads, a road opens its jams.
        turn()
        tapARoadWithJams()
        assertEquals(R.id.fragment_traffic_text_highway, navController.currentDestination?.id)
        // Turned on the road's jams, a jam opens on the map.
        turn()
        val pages = ViewModelProvider(shown)[TrafficTextHighwayViewModel::class.java].pagerAdapter.viewModelList
        idleUntil { pages.none { it.searchStatus.get() == SearchStatus.Loading } }
        val jams = pages.first { it.adapter.list.isNotEmpty() }
        tapRow(views(shown.requireView()).filterIsInstance<RecyclerView>().first { it.adapter === jams.adapter }) { true }
        assertEquals(R.id.fragment_traffic_text_map, navController.currentDestination?.id)
        // Turned on the map, its close button goes back to the jams.
        turn()
        findView<ImageButton>(shown.requireView())!!.performClick()
        frames()
        assertEquals(R.id.fragment_traffic_text_highway, navController.currentDestination?.id)
    }

    @Test
    fun aPrefecturesRoadTheBookmarksAndTheAreasStillOpenTheirPagesAfterTheDeviceTurns() {
        startRootScreen()
        member()
        tapTrafficText()
        val areas = ordinaryAreas()
        tapRow(areas) { shownTexts(it) == listOf("兵庫県") }
        val (road, _) = tapARoadWithJams()
        val viewModel = ViewModelProvider(shown)[TrafficTextOrdinaryViewModel::class.java]
        viewModel.bookmarkLayoutViewModel.listener.onClickBookmark()
        idleUntil { viewModel.bookmarkLayoutViewModel.isBookmarked.get() }
        // Turned on the road's jams, a jam opens on the map.
        turn()
        val jams = ViewModelProvider(shown)[TrafficTextOrdinaryViewModel::class.java].detailViewModel
        idleUntil { jams.searchStatus.get() != SearchStatus.Loading }
        tapRow(list(shown)) { true }
        assertEquals(R.id.fragment_traffic_text_map, navController.currentDestination?.id)

        // Turned on the top's bookmark page, the bookmark opens the road's jams; turned on the highway page, an area its roads.
        navController.popBackStack(R.id.fragment_traffic_text_top, false)
        frames()
        tapTab(TrafficTextTopFragment.TrafficTextPageType.BOOKMARK)
        turn()
        val bookmarks = list(page<TrafficBookMarkFragment>())
        idleUntil { bookmarks.adapter!!.itemCount > 0 }
        tapRow(bookmarks) { true }
        assertEquals(R.id.fragment_traffic_text_ordinary, navController.currentDestination?.id)
        assertEquals(road, ViewModelProvider(shown)[TrafficTextOrdinaryViewModel::class.java].roadName)
        navController.popBackStack(R.id.fragment_traffic_text_top, false)
        frames()
        tapTab(TrafficTextTopFragment.TrafficTextPageType.HIGH_WAY)
        turn()
        tapRow(highwayAreas()) { shownTexts(it) == listOf("関東") }
        assertEquals(R.id.fragment_traffic_text_road, navController.currentDestination?.id)
    }
}
