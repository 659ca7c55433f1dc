package com.sysazo.local.trafficmap.presentation.livecamera

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import app.databinding.FragmentLiveCameraSpotDetailBindingImpl
import com.google.android.exoplayer2.ui.PlayerView
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.RunningProgram
import com.sysazo.local.trafficmap.assertNoOverlap
import com.sysazo.local.trafficmap.data.SearchStatus
import com.sysazo.local.trafficmap.data.member.CourseType
import com.sysazo.local.trafficmap.infra.database.livecamera.LiveCameraDatabase
import com.sysazo.local.trafficmap.infra.database.livecamera.entity.LiveCameraBookmarkEntity
import com.sysazo.local.trafficmap.infra.net.url.AppUrlDefinition
import com.sysazo.local.trafficmap.presentation.livecamera.area.LiveCameraHighwayAreaViewModel
import com.sysazo.local.trafficmap.presentation.livecamera.bookmark.LiveCameraBookmarkListViewModel
import com.sysazo.local.trafficmap.presentation.livecamera.bookmark.LiveCameraBookmarkListViewModel.UiState
import com.sysazo.local.trafficmap.presentation.livecamera.detail.LiveCameraSpotDetailViewModel
import com.sysazo.local.trafficmap.presentation.livecamera.list.LiveCameraSpotItem.SpotListHeader
import com.sysazo.local.trafficmap.presentation.livecamera.list.LiveCameraSpotItem.SpotListItem
import com.sysazo.local.trafficmap.presentation.livecamera.list.LiveCameraSpotListFragment
import com.sysazo.local.trafficmap.presentation.livecamera.list.LiveCameraSpotListViewModel
import com.sysazo.local.trafficmap.presentation.livecamera.map.LiveCameraSpotMapViewModel
import com.sysazo.local.trafficmap.presentation.mainmenu.MainMenuFragment
import com.sysazo.local.trafficmap.presentation.mainmenu.MainMenuItemType
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.StubServer

/** Live cameras on the running root screen: main menu → areas → an area's cameras → a camera's detail; bookmarks. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LiveCameraJobTest : RunningProgram() {
    @Before
    fun pinNow() {
        // 12:25 in Japan: the newest clip of a camera is the one of 12:20.
        StubServer.clock = Clock.fixed(Instant.parse("2026-12-18T03:25:00Z"), ZoneId.of("Asia/Tokyo"))
    }

    /**
     * The main menu's live-camera item on a new root screen, as a tap on it. The start's account check stores the stand-in
     * server's answer (the free course); a [member]'s paid course is written over it here, in test code.
     */
    private fun openLiveCameraFromMenu(member: Boolean) {
        val auth = app.getSharedPreferences("pref_key_auth", 0)
        auth.edit().remove("x-ntj-user-course-type").commit()
        startRootScreen()
        assertTrue(idleUntil { auth.contains("x-ntj-user-course-type") })
        if (member) auth.edit().putString("x-ntj-user-course-type", CourseType.PRO.jsonKey).commit()
        selectTab(R.id.fragment_main_menu)
        (shown as MainMenuFragment).viewModel.onClickList(MainMenuItemType.LIVE_CAMERA)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The view model that the shown screen made (the screen's own store holds it). */
    private inline fun <reified T : ViewModel> model(): T = ViewModelProvider(shown as Fragment)[T::class.java]

    /** Runs the main looper, frames included, until [done]. */
    private fun settle(done: () -> Boolean) = assertTrue(idleUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        done()
    })

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun row(list: RecyclerView, text: String) = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in shownTexts(it) }

    /** A tap on the row of [list] that shows [text], scrolled to as a user would. */
    private fun tapRow(list: RecyclerView, text: String) {
        settle { row(list, text) != null || false.also { list.scrollBy(0, list.height / 2) } }
        row(list, text)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun bookmarks(): UiState {
        val viewModel = model<LiveCameraBookmarkListViewModel>()
        settle { viewModel.uiState.value !is UiState.Loading }
        return viewModel.uiState.value
    }

    private fun storedBookmarks(): List<String> {
        val database = Room.databaseBuilder(app, LiveCameraDatabase::class.java, "LiveCameraDatabase.db").build()
        return runBlocking { database.liveCameraBookmark().selectAllBookmark() }.map { it.liveCameraId }.also { database.close() }
    }

    @Test
    fun aMemberOpensACameraOfAnAreaWithItsClipOnThePlayerAndBookmarksItAcrossARestart() {
        openLiveCameraFromMenu(member = true)
        assertEquals(R.id.fragment_live_camera_area, navController.currentDestination?.id)
        assertEquals(UiState.Nothing, bookmarks())
        // The highway areas with their camera counts, then the cameras of the Kanto region.
        val areas = model<LiveCameraHighwayAreaViewModel>()
        settle { areas.searchStatus.get() == SearchStatus.Success }
        assertNoOverlap(shown.requireView())
        tapRow(views(shown.requireView()).filterIsInstance<RecyclerView>().first { it.adapter === areas.adapter }, "関東")
        assertEquals(R.id.fragment_live_camera_spot_list, navController.currentDestination?.id)
        val cameras = model<LiveCameraSpotListViewModel>()
        settle { cameras.searchStatus.get() != SearchStatus.Loading }
        assertEquals(SearchStatus.Success, cameras.searchStatus.get())
        assertNoOverlap(shown.requireView())
        tapRow(findView(shown.requireView())!!, "首都高 渋谷付近")
        assertEquals(R.id.fragment_live_camera_spot_detail, navController.currentDestination?.id)

        // The camera's newest recorded clip is the player's source.
        val detail = model<LiveCameraSpotDetailViewModel>()
        settle { detail.searchStatus.get() != SearchStatus.Loading }
        assertEquals(SearchStatus.Success, detail.searchStatus.get())
        assertTrue(detail.isVideoLiveCamera.get())
        val player = findView<PlayerView>(shown.requireView())!!.player!!
        assertEquals(AppUrlDefinition.LOCAL.url.baseUrl + "video/livecam/mtv_cam007/202612181220.mp4",
            player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertNoOverlap(shown.requireView())

        // Bookmarked: in the area screen's bookmark list, and in the database file for a later run.
        detail.onClickBookmark()
        settle { detail.isBookmark.get() }
        navController.popBackStack(R.id.fragment_live_camera_area, false)
        settle { (bookmarks() as? UiState.Success)?.bookmarkList?.values?.flatten()?.map { it.id } == listOf("mtv_cam007") }
        assertEquals(listOf("mtv_cam007"), storedBookmarks())

        // A restart's new root screen lists it; opened from there, its detail takes it out again.
        openLiveCameraFromMenu(member = true)
        val listed = bookmarks() as UiState.Success
        assertEquals(listOf("首都高 渋谷付近"), listed.bookmarkList.values.flatten().map { it.name })
        model<LiveCameraBookmarkListViewModel>().onClickLiveCameraSpot("mtv_cam007")
        settle { navController.currentDestination?.id == R.id.fragment_live_camera_spot_detail }
        val again = model<LiveCameraSpotDetailViewModel>()
        settle { again.isBookmark.get() }
        again.onClickBookmark()
        settle { !again.isBookmark.get() }
        navController.popBackStack()
        settle { bookmarks() == UiState.Nothing }
        assertEquals(emptyList<String>(), storedBookmarks())
    }

    @Test
    fun anAreasCameraListHeadsEachRoadAndSyncedAgainShowsEachCameraOnce() {
        openLiveCameraFromMenu(member = true)
        val areas = model<LiveCameraHighwayAreaViewModel>()
        settle { areas.searchStatus.get() == SearchStatus.Success }
        tapRow(views(shown.requireView()).filterIsInstance<RecyclerView>().first { it.adapter === areas.adapter }, "関東")
        val cameras = model<LiveCameraSpotListViewModel>()
        val rows = { cameras.adapter.list.map { (it as? SpotListHeader)?.title ?: (it as? SpotListItem)?.data?.name ?: "" } }
        settle { cameras.searchStatus.get() != SearchStatus.Loading }
        val listed = rows()
        // The last camera is on a road of its own, under that road's header.
        assertEquals("首都高速3号渋谷線", listed[listed.indexOf("首都高 渋谷付近") - 1])
        (shown as LiveCameraSpotListFragment).selectedMenuItem(R.id.menu_action_sync)
        settle { cameras.searchStatus.get() != SearchStatus.Loading }
        assertEquals(SearchStatus.Success, cameras.searchStatus.get())
        assertEquals(listed, rows())
    }

    @Test
    fun afterTheDeviceTurnsAnAreaOpensItsCamerasACameraItsDetailAndTheCamerasMapGoesBack() {
        openLiveCameraFromMenu(member = true)
        // The stand-in's course again, which the turned screen's status check answers: no change of course sends it back.
        app.getSharedPreferences("pref_key_auth", 0).edit().putString("x-ntj-user-course-type", CourseType.NO_MEMBER.jsonKey).commit()
        turnTheDevice()
        val areas = model<LiveCameraHighwayAreaViewModel>()
        settle { areas.searchStatus.get() == SearchStatus.Success }
        tapRow(views(shown.requireView()).filterIsInstance<RecyclerView>().first { it.adapter === areas.adapter }, "関東")
        assertEquals(R.id.fragment_live_camera_spot_list, navController.currentDestination?.id)
        turnTheDevice()
        val cameras = model<LiveCameraSpotListViewModel>()
        settle { cameras.searchStatus.get() == SearchStatus.Success }
        tapRow(findView(shown.requireView())!!, "首都高 渋谷付近")
        assertEquals(R.id.fragment_live_camera_spot_detail, navController.currentDestination?.id)
        // The detail's map button opens the camera on the map; turned there, the map's back button returns to the detail.
        val detail = model<LiveCameraSpotDetailViewModel>()
        settle { detail.searchStatus.get() == SearchStatus.Success }
        DataBindingUtil.getBinding<FragmentLiveCameraSpotDetailBindingImpl>(shown.requireView())!!.confirmMapButton.performClick()
        settle { navController.currentDestination?.id == R.id.fragment_live_camera_spot_map }
        turnTheDevice()
        model<LiveCameraSpotMapViewModel>().onNavigationClick()
        settle { navController.currentDestination?.id == R.id.fragment_live_camera_spot_detail }
    }

    @Test
    fun aNonMemberGoesToTheMemberPageAndTheStartGivesOldBookmarksTheirSourcePrefix() {
        openLiveCameraFromMenu(member = false)
        assertEquals(R.id.fragment_member, navController.currentDestination?.id)
        assertNoOverlap(shown.requireView())

        // Bookmarks stored before ids carried their source: the next start prefixes a bare id with jartic_, keeps the others.
        val database = Room.databaseBuilder(app, LiveCameraDatabase::class.java, "LiveCameraDatabase.db").build()
        runBlocking { database.liveCameraBookmark().insertAll(listOf(LiveCameraBookmarkEntity("cam001"), LiveCameraBookmarkEntity("mtv_cam008"))) }
        database.close()
        app.getSharedPreferences("app_info", 0).edit().putBoolean("pref_key_should_migration_live_camera_bookmark", true).commit()
        openLiveCameraFromMenu(member = true)
        assertEquals(R.id.fragment_live_camera_area, navController.currentDestination?.id)
        assertEquals(listOf("jartic_cam001", "mtv_cam008"), storedBookmarks().sorted())
        val listed = (bookmarks() as UiState.Success).bookmarkList.values.flatten()
        assertEquals(listOf("jartic_cam001", "mtv_cam008"), listed.map { it.id }.sorted())
        assertFalse(app.getSharedPreferences("app_info", 0).getBoolean("pref_key_should_migration_live_camera_bookmark", true))
    }
}
