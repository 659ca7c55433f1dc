package com.sysazo.local.trafficmap.presentation.faresearch

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.widget.EditText
import android.widget.ProgressBar
import androidx.databinding.DataBindingUtil
import app.databinding.FareSearchResultBindingImpl
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.trafficmap.R
import callback.MemberStatus
import com.sysazo.local.trafficmap.RunningProgram
import com.sysazo.local.trafficmap.assertNoOverlap
import com.sysazo.local.trafficmap.data.icsearch.IcSapa
import com.sysazo.local.trafficmap.data.member.CourseType
import com.sysazo.local.trafficmap.data.member.MemberPageFrom
import com.sysazo.local.trafficmap.data.route.RouteTimeBasis
import com.sysazo.local.trafficmap.data.trafficmap.route.IcType
import com.sysazo.local.trafficmap.infra.net.response.CallResult
import com.sysazo.local.trafficmap.presentation.autocomplete.IcAutocompleteViewModel
import com.sysazo.local.trafficmap.presentation.datepicker.RouteSearchDateTimePickerDialog
import com.sysazo.local.trafficmap.presentation.datepicker.RouteSearchDateTimePickerViewModel
import com.sysazo.local.trafficmap.presentation.faresearch.result.FareSearchResultFragment
import com.sysazo.local.trafficmap.presentation.faresearch.result.FareSearchResultFragmentArgs
import com.sysazo.local.trafficmap.presentation.faresearch.result.FareSearchResultViewModel
import com.sysazo.local.trafficmap.presentation.faresearch.routehistory.FareSearchRouteHistoryViewModel
import com.sysazo.local.trafficmap.presentation.faresearch.tilemap.FareSearchTileMapViewModel
import com.sysazo.local.trafficmap.presentation.faresearch.top.FareSearchTopFragment
import com.sysazo.local.trafficmap.presentation.faresearch.top.FareSearchTopViewModel
import com.sysazo.local.trafficmap.presentation.icsearch.IcHistoryAroundViewModel
import com.sysazo.local.trafficmap.presentation.icsearch.IcSearchFragment
import com.sysazo.local.trafficmap.presentation.icsearch.model.IcHistoryAroundIc
import com.sysazo.local.trafficmap.presentation.trafficmap.widget.TrafficMapDateState
import com.sysazo.local.trafficmap.usecase.ApplicationSettingUseCase
import com.sysazo.local.trafficmap.usecase.HighwayFareSearchUseCase
import com.sysazo.local.trafficmap.usecase.IcHistoryUseCase
import com.sysazo.local.trafficmap.usecase.IcSearchUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import androidx.lifecycle.Lifecycle
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.util.Calendar
import java.time.Clock
import java.time.Instant
import java.time.ZoneId
import stubserver.StubServer
import com.sysazo.local.trafficmap.data.fare.EtcType
import com.sysazo.local.trafficmap.data.fare.FareSearchParam
import com.sysazo.local.trafficmap.data.route.RouteSummary
import com.sysazo.local.trafficmap.data.setting.ChargeDivision
import com.sysazo.local.trafficmap.presentation.faresearch.detail.FareSearchDetailFragment
import com.sysazo.local.trafficmap.presentation.faresearch.detail.FareSearchDetailFragmentArgs
import com.sysazo.local.trafficmap.presentation.faresearch.detail.FareSearchDetailViewModel
import com.sysazo.local.trafficmap.presentation.faresearch.detail.page.FareSearchDetailPageFragment
import org.robolectric.util.ReflectionHelpers
import java.util.Date

/** Job 11: the fare-search tab of the running root screen, its IC search, date and time, and the result screen. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FareSearchJobTest : RunningProgram() {
    /**
     * The fare-search tab of a later run's root screen, the server's time fixed (an earlier test's may be left); [member] as
     * the course the account server last told, once the root screen has handled its own status check (its answer, the free
     * course, would otherwise come after and end the membership).
     */
    private fun openFareSearch(member: Boolean = false): FareSearchTopViewModel {
        StubServer.clock = Clock.fixed(Instant.parse("2025-11-12T03:00:00Z"), ZoneId.of("Asia/Tokyo"))
        startRootScreen()
        if (member) {
            assertTrue(idleUntil { root.viewModel.hasShownStartup })
            app.getSharedPreferences("pref_key_auth", 0).edit().putString("x-ntj-user-course-type", CourseType.PRO.jsonKey).commit()
        }
        selectTab(R.id.fragment_fare_search_top)
        assertNoOverlap(shown.requireView())
        return ViewModelProvider(shown as FareSearchTopFragment)[FareSearchTopViewModel::class.java]
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private inline fun <reified T : androidx.lifecycle.ViewModel> viewModelOf(fragment: Fragment) = ViewModelProvider(fragment)[T::class.java]

    /** The top screen's departure or arrival field, tapped: the IC search screen for that side. */
    private fun openIcSearch(top: FareSearchTopViewModel, type: IcType): IcSearchFragment {
        top.onClickIcText(type)
        idle()
        assertEquals(R.id.fragment_ic_search, navController.currentDestination?.id)
        // The matches' list lies over the history's, which it covers while it has something to show.
        assertNoOverlap(shown.requireView(), shown.requireView().findViewById(R.id.fragment_ic_search_3))
        return shown as IcSearchFragment
    }

    @Test
    fun aTypedAndAListedIcAndATimeGiveTheResultScreenAndLandInTheIcHistory() {
        val top = openFareSearch()
        // An IC of an earlier search in the IC history.
        val tokyo = ic("東京")
        runBlocking { root.kodein.direct.instance<IcHistoryUseCase>().insertIcSapa(tokyo) }
        // The departure, typed in the free-word box and sent by the enter key: the stand-in's entrances of that name.
        val search = openIcSearch(top, IcType.IN)
        val box = findView<EditText>(search.requireView())!!
        box.setText("厚木")
        box.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        val typed = viewModelOf<IcAutocompleteViewModel>(search)
        assertTrue(idleUntil { typed.uiState.value is IcAutocompleteViewModel.UiState.Success })
        val atsugi = (typed.uiState.value as IcAutocompleteViewModel.UiState.Success).autocompleteList.first()
        assertTrue(atsugi.icName.contains("厚木") || atsugi.roadName.contains("厚木"))
        typed.onClickItem(atsugi)
        idle()
        assertEquals(R.id.fragment_fare_search_top, navController.currentDestination?.id)
        assertEquals(atsugi, top.inIc.value)

        // The arrival, from the IC search's history: the departure just chosen, then an IC of an earlier search;
        // the nearby list needs the car's position, which the host's positioning gives none.
        val listed = viewModelOf<IcHistoryAroundViewModel>(openIcSearch(top, IcType.OUT))
        assertTrue(idleUntil { listed.uiState.value is IcHistoryAroundViewModel.UiState.Success })
        val rows = (listed.uiState.value as IcHistoryAroundViewModel.UiState.Success).historyAroundIcList
        assertEquals(listOf(atsugi, tokyo), rows.filterIsInstance<IcHistoryAroundIc.HistoryIc>().map { it.ic })
        assertEquals(R.string.ic_search_around_location_nothing_message, (rows.last() as IcHistoryAroundIc.AroundIcErrorItem).messageRes)
        listed.onClickListItem(tokyo)
        idle()
        assertEquals(R.id.fragment_fare_search_top, navController.currentDestination?.id)
        assertEquals(tokyo, top.outIc.value)

        // The time: tomorrow 09:30 by the picker's arrival tab.
        top.onClickSearchTimeText()
        idle()
        assertEquals(R.id.dialog_route_search_date_time_picker, navController.currentDestination?.id)
        val dialog = (shown as? RouteSearchDateTimePickerDialog) ?: root.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment)!!
            .childFragmentManager.fragments.filterIsInstance<RouteSearchDateTimePickerDialog>().single()
        assertNoOverlap(dialog.requireDialog().window!!.decorView)
        val picker = viewModelOf<RouteSearchDateTimePickerViewModel>(dialog)
        picker.onSelectBasisGoal()
        picker.setDay(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) })
        picker.setTime(9, 30)
        picker.onClickPositiveButton()
        idle()
        val at = Calendar.getInstance().apply { time = top.routeSearchTimeDate.value!! }
        assertEquals(9, at.get(Calendar.HOUR_OF_DAY))
        assertEquals(30, at.get(Calendar.MINUTE))
        assertEquals(RouteTimeBasis.GOAL, top.routeSearchTimeType.value)

        // The search: the result screen with the pair and the time (its route list needs the route engine: README);
        // both ICs stand in the IC history.
        top.onClickFareSearch()
        idle()
        assertEquals(R.id.fragment_fare_search_result, navController.currentDestination?.id)
        val param = FareSearchResultFragmentArgs.fromBundle(shown.requireArguments()).fareSearchParam
        assertEquals(atsugi to tokyo, param.inIc to param.outIc)
        val condition = viewModelOf<FareSearchResultViewModel>(shown as FareSearchResultFragment).conditionViewModel
        assertEquals(RouteTimeBasis.GOAL, condition.routeSearchTimeType.value)
        assertEquals(top.routeSearchTimeDate.value, condition.routeSearchTimeDate.value)
        val history = runBlocking { root.kodein.direct.instance<IcHistoryUseCase>().selectAllIc() }.getOrThrow()
        assertEquals(setOf(atsugi.icId, tokyo.icId), history.map { it.icId }.toSet())
    }

    @Test
    fun afterTheDeviceTurnsOnTheIcSearchAnIcOfTheHistoryStillBecomesTheDeparture() {
        val top = openFareSearch()
        val tokyo = ic("東京")
        runBlocking { root.kodein.direct.instance<IcHistoryUseCase>().insertIcSapa(tokyo) }
        openIcSearch(top, IcType.IN)
        turnTheDevice()
        val listed = viewModelOf<IcHistoryAroundViewModel>(shown)
        assertTrue(idleUntil { listed.uiState.value is IcHistoryAroundViewModel.UiState.Success })
        listed.onClickListItem(tokyo)
        idle()
        assertEquals(R.id.fragment_fare_search_top, navController.currentDestination?.id)
        assertEquals(tokyo, viewModelOf<FareSearchTopViewModel>(shown).inIc.value)
    }

    private fun ic(word: String): IcSapa.Ic = runBlocking {
        root.kodein.direct.instance<IcSearchUseCase>().fetchIcAutocomplete(word, IcType.IN, null)
    }.let { (it as CallResult.Success).value.first { ic -> ic.icName == word } }

    /** Each refusal's message shows once the one before has made way for it, however long its animation takes. */
    @Test
    fun anEmptyDepartureOrOneIcAtBothEndsIsRefusedAndNotCounted() {
        val top = openFareSearch()
        val settings = root.kodein.direct.instance<ApplicationSettingUseCase>()
        val count = settings.getFareSearchCount()
        val tokyo = ic("東京")
        top.onSettingIc(tokyo, IcType.OUT)
        top.onClickFareSearch()
        idle()
        assertEquals(R.id.fragment_fare_search_top, navController.currentDestination?.id)
        assertTrue(idleUntil { shownTexts(root.window.decorView).contains(app.getString(R.string.fare_search_empty_ic_error)) })
        top.onSettingIc(tokyo, IcType.IN)
        top.onClickFareSearch()
        idle()
        assertEquals(R.id.fragment_fare_search_top, navController.currentDestination?.id)
        assertTrue(idleUntil { shownTexts(root.window.decorView).contains(app.getString(R.string.fare_search_same_ic_error)) })
        assertEquals(count, settings.getFareSearchCount())
    }

    @Test
    fun aNonMemberIsSentToTheMemberPageAndKeepsNoRouteHistory() {
        val top = openFareSearch()
        assertEquals(false, top.isMember.value)
        assertNull(top.routeHistoryList.value)
        top.onClickMemberInduction(MemberPageFrom.FARE_SEARCH_ROUTE_HISTORY)
        idle()
        assertEquals(R.id.fragment_member, navController.currentDestination?.id)
        navController.popBackStack()
        idle()
        // A search runs; the jam-aware re-search is a member's, and no route lands in the history.
        top.onSettingIc(ic("厚木"), IcType.IN)
        top.onSettingIc(ic("東京"), IcType.OUT)
        top.onClickFareSearch()
        idle()
        val result = viewModelOf<FareSearchResultViewModel>(shown as FareSearchResultFragment)
        // While the route loads, the result screen shows its spinner alone; the error shows only on an error (the same IC
        // picked at both ends on the result screen), without the spinner.
        val loading = DataBindingUtil.getBinding<FareSearchResultBindingImpl>(shown.requireView())!!.loadingLayout
        val spinner = findView<ProgressBar>(loading.root)!!
        assertEquals(listOf(true, false, false, false), listOf(spinner, loading.titleView, loading.messageView, loading.retryButton).map { it.isShown })
        result.conditionViewModel.onSettingIc(ic("厚木"), IcType.OUT)
        idle()
        assertEquals(listOf(false, true, true), listOf(spinner, loading.titleView, loading.messageView).map { it.isShown })
        assertNoOverlap(shown.requireView(), loading.root)
        result.onClickReSearchWithTrafficJam(false)
        idle()
        assertEquals(R.id.fragment_member, navController.currentDestination?.id)
        val useCase = root.kodein.direct.instance<HighwayFareSearchUseCase>()
        assertTrue(runBlocking { useCase.selectAllRouteHistory() }.getOrThrow().isEmpty())
    }

    @Test
    fun aMembersSearchLandsInTheRouteHistoryWhichSearchesAgainFromTheTopScreen() {
        val top = openFareSearch(member = true)
        assertEquals(true, top.isMember.value)
        // The screen's first load of the (empty) history ends before the search: the last load to end writes the list.
        assertTrue(idleUntil { top.routeHistoryList.value != null })
        val atsugi = ic("厚木")
        val tokyo = ic("東京")
        top.onSettingIc(atsugi, IcType.IN)
        top.onSettingIc(tokyo, IcType.OUT)
        top.onClickFareSearch()
        idle()
        assertEquals(R.id.fragment_fare_search_result, navController.currentDestination?.id)
        val useCase = root.kodein.direct.instance<HighwayFareSearchUseCase>()
        assertTrue(idleUntil { runBlocking { useCase.selectAllRouteHistory() }.getOrThrow().isNotEmpty() })
        // The save tells the top screen (on the back stack) while the result screen stays: leaving it ends the telling.
        assertTrue(idleUntil { !top.routeHistoryList.value.isNullOrEmpty() })
        navController.popBackStack()
        // The top screen hears its taps' events while its view is started (events told to no one are dropped).
        assertTrue(idleUntil { (shown as? FareSearchTopFragment)?.viewLifecycleOwner?.lifecycle?.currentState == Lifecycle.State.RESUMED })
        val route = top.routeHistoryList.value!!.single()
        assertEquals(listOf(atsugi.icId, tokyo.icId), route.routeSpotList.map { it.ic?.icId })
        // The route, tapped on the top screen: the result screen for the same pair, departing now.
        top.onClickList(route.routeId)
        idle()
        assertEquals(R.id.fragment_fare_search_result, navController.currentDestination?.id)
        val args = FareSearchResultFragmentArgs.fromBundle(shown.requireArguments())
        assertEquals(atsugi.icId to tokyo.icId, args.fareSearchParam.inIc.icId to args.fareSearchParam.outIc.icId)
        // The member's toolbar item: the route history screen, whose tap searches the route again.
        navController.popBackStack()
        idle()
        assertTrue(findView<Toolbar>(shown.requireView())!!.menu.performIdentifierAction(R.id.menu_action_route_history, 0))
        idle()
        assertEquals(R.id.fragment_fare_search_route_history, navController.currentDestination?.id)
        assertNoOverlap(shown.requireView())
        val routes = viewModelOf<FareSearchRouteHistoryViewModel>(shown)
        assertTrue(idleUntil {
            (routes.uiState.value as? FareSearchRouteHistoryViewModel.UiState.Success)?.contentState?.routeHistoryList?.map { it.routeId } == listOf(route.routeId)
        })
        routes.onClickRouteHistory(route.routeId)
        idle()
        assertEquals(R.id.fragment_fare_search_result, navController.currentDestination?.id)
        assertEquals(tokyo.icId, FareSearchResultFragmentArgs.fromBundle(shown.requireArguments()).fareSearchParam.outIc.icId)
    }

    /**
     * A single route's detail screen, its route loaded (the route engine that would load it is not here: README), left for
     * another screen and come back to twice: it shows that route's one page.
     */
    @Test
    fun aSingleRoutesDetailShowsOnePageAfterComingBackFromAnotherScreen() {
        openFareSearch()
        val param = FareSearchParam(ic("厚木"), ic("東京"), ChargeDivision.NORMAL, RouteTimeBasis.START, Date(), EtcType.ETC)
        navController.navigate(R.id.fragment_fare_search_detail, FareSearchDetailFragmentArgs.Builder(param, 0).build().toBundle())
        idle()
        val detail = shown as FareSearchDetailFragment
        val model = viewModelOf<FareSearchDetailViewModel>(detail)
        ReflectionHelpers.setField(model, "routeSummaryList", listOf(RouteSummary(0, 42_000, Date(), Date(), 40, 1_320, emptyList())))
        repeat(2) {
            navController.navigate(R.id.fragment_member)
            idle()
            navController.popBackStack()
            idle()
        }
        assertEquals(R.id.fragment_fare_search_detail, navController.currentDestination?.id)
        assertEquals(1, detail.childFragmentManager.fragments.filterIsInstance<FareSearchDetailPageFragment>().size)
    }

    /**
     * A route's map, shown to a member whose membership lapses while it shows (told as a change of course is told: by the
     * member-status broadcast): its dates turn to a free member's and its accident icons go. Its view model is built as its
     * screen's provider builds it.
     */
    @Test
    fun aRoutesMapTurnsToAFreeMembersDatesAndHidesItsAccidentIconsWhenTheMembershipLapses() {
        openFareSearch(member = true)
        val kodein = root.kodein.direct
        val map = FareSearchTileMapViewModel(0, ic("厚木"), ic("東京"), Date(), "", null, kodein.instance(), kodein.instance(), kodein.instance()).tileMapManager
        idle()
        assertEquals(true, map.isShowAccidentIcon.value)
        app.getSharedPreferences("pref_key_auth", 0).edit().putString("x-ntj-user-course-type", CourseType.NO_MEMBER.jsonKey).commit()
        app.sendBroadcast(Intent("com.android.member.MEMBER_STATUS_CHANGED").setPackage(app.packageName)
            .putExtra("MEMBER_STATUS_CHANGED_INFO_KEY", MemberStatus.MEMBER_TO_FREE.value))
        idle()
        assertEquals(TrafficMapDateState.FREE_MEMBER, map.dateState.value)
        assertEquals(false, map.isShowAccidentIcon.value)
        assertEquals(emptyList<Any>(), map.accidentIcons.value)
    }
}
