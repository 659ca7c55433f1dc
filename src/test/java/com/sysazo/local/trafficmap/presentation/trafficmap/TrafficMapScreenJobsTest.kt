package com.sysazo.local.trafficmap.presentation.trafficmap

import android.content.Intent
import android.os.Looper
import android.speech.tts.TextToSpeech
import callback.MemberStatus
import android.view.View
import android.widget.ListView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.MapPresenter
import app.data.DataResult
import app.data.TtsError
import app.guide.CarLocation
import app.guide.GuideCache
import app.guide.GuidanceInfo
import app.guide.GuidePoint
import app.guide.GuidePointInfo
import app.guide.NameAndKana
import app.location2.RoadType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.slider.Slider
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.navi.navigation.GuideStatusHolder
import com.sysazo.components.positioning.location.NTPositioningData
import com.sysazo.components.routesearch.guidance.NTGpInfo
import com.sysazo.components.routesearch.guidance.NTGuideName
import com.sysazo.components.routesearch.guidance.NTNvGuidePointReader
import com.sysazo.components.routesearch.route.NTCarRoadCategory
import com.sysazo.components.texttospeech.TtsEngine
import com.sysazo.customwidget.tilemap.CommonTileMapView
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.RunningProgram
import com.sysazo.local.trafficmap.assertNoOverlap
import com.sysazo.local.trafficmap.sheets
import com.sysazo.local.trafficmap.shownViews
import com.sysazo.local.trafficmap.data.SearchStatus
import com.sysazo.local.trafficmap.data.member.CourseType
import com.sysazo.local.trafficmap.data.trafficmap.TrafficMapSelectedInfoType
import com.sysazo.local.trafficmap.data.trafficmap.param.TrafficMapParameter
import com.sysazo.local.trafficmap.presentation.icdetail.TrafficMapIcInfoViewModel
import com.sysazo.local.trafficmap.presentation.map.orbis.MapOrbisDialog
import com.sysazo.local.trafficmap.presentation.map.policetrap.MapPoliceTrapDialog
import com.sysazo.local.trafficmap.data.policetrap.PoliceTrapIconItem
import com.sysazo.local.trafficmap.data.Coord
import com.sysazo.local.trafficmap.presentation.sapadetail.SapaInfoViewModel
import com.sysazo.local.trafficmap.presentation.sapadetail.page.SapaDetailPageType
import com.sysazo.local.trafficmap.data.trafficmap.icsapa.TrafficMapSapaFacility
import com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode.HighwayCurrentLocationItemViewModel
import com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode.HighwayGuidePointItemViewModel
import com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode.TrafficMapHighwayModeViewModel
import com.sysazo.local.trafficmap.presentation.trafficmap.orbis.OrbisInfoViewModel
import com.sysazo.local.trafficmap.presentation.trafficmap.roadinformationboard.RoadInformationBoardViewModel
import com.sysazo.local.trafficmap.presentation.trafficmap.roadinformationboard.model.RoadInformationBoardModel
import com.sysazo.local.trafficmap.presentation.trafficmap.trafficinfotext.model.HighwayMapTrafficInfoTextModel
import com.sysazo.local.trafficmap.presentation.trafficmap.widget.TrafficMapDateState
import com.sysazo.local.trafficmap.presentation.trafficmap.widget.TrafficMapPartsViewModel
import com.sysazo.local.trafficmap.usecase.TrafficMapUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navi.guidance.GuidanceState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import app.di2.UseCaseModuleHolder
import app.databinding.DateTimePickerDialogBinding
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import stubserver.StubServer
import tts.playback.TtsSession
import java.time.Clock
import java.time.Instant
import java.time.ZoneId

/**
 * The traffic map that the root screen shows: its time slider and area choice, the IC and SA/PA details and the speed-camera
 * pop-up opened by taps on its tile map, and highway mode, the road information board and the speed-camera card from a
 * route position that the guidance hands on, each behind the member check.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TrafficMapScreenJobsTest : RunningProgram() {
    private lateinit var screen: TrafficMapFragment

    /**
     * Paid, set in test code once the root screen has handled its status check (the stand-in server's free course stored and
     * compared), and told to the screens as a response's change of course is told: by the member-status broadcast.
     */
    private fun becomeMember() {
        assertTrue(idleUntil { root.viewModel.hasShownStartup })
        app.getSharedPreferences("pref_key_auth", 0).edit().putString("x-ntj-user-course-type", CourseType.PRO.jsonKey).commit()
        app.sendBroadcast(Intent("com.android.member.MEMBER_STATUS_CHANGED").setPackage(app.packageName)
            .putExtra("MEMBER_STATUS_CHANGED_INFO_KEY", MemberStatus.FREE_TO_MEMBER.value))
        idle()
    }

    /** The screen's view models, as its providers keep them in its store. */
    private inline fun <reified T : ViewModel> viewModel(): T = ViewModelProvider(screen)[T::class.java]

    /** The root screen on the traffic map, the server's time fixed (an earlier test's may be left). */
    private fun openTrafficMap(): TrafficMapFragment {
        StubServer.clock = Clock.fixed(Instant.parse("2025-11-12T03:00:00Z"), ZoneId.of("Asia/Tokyo"))
        startRootScreen()
        screen = shown as TrafficMapFragment
        // The tiles' loading cover, whose backdrop lies under its own views, is gone once the first tiles have come.
        idleUntil { !(screen.requireView().findViewById<View>(R.id.tile_map_loading_title)!!.parent as View).isShown }
        assertMapApart()
        return screen
    }

    /** The traffic map as it is now shown: its tile map, bottom sheets and loading cover lie over the rest, as do [over]. */
    private fun assertMapApart(vararg over: View) = assertNoOverlap(screen.requireView(), tileMap(), *sheets(screen.requireView()),
        screen.requireView().findViewById<View>(R.id.tile_map_loading_title)!!.parent as View, *over)

    /** The map with the sheet holding [open] shown: the one holding [hidden] shows nothing over the map, the open one's views lie apart but its loading cover. */
    private fun assertSheetApart(open: Int, hidden: Int) {
        fun sheet(id: Int) = generateSequence(screen.requireView().findViewById<View>(id)!!) { it.parent as? View }.first { it is CoordinatorLayout }
        idle()
        assertEquals(listOf(sheet(hidden)), shownViews(sheet(hidden)).map { it.first })
        assertMapApart(sheet(open).findViewById<View>(R.id.bottom_space)!!.parent as View)
    }

    private fun tileMap() = findView<CommonTileMapView>(screen.requireView())!!

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aMemberMovesTheTimeSliderAndPicksAnAreaOnTheRunningScreen() {
        openTrafficMap()
        becomeMember()
        val map = viewModel<TrafficMapViewModel>()
        assertTrue(idleUntil { map.trafficDrawShape.get()?.size == 21 })
        val dates = map.trafficDrawShape.get()!!.keys.map { it.date }.sorted()
        assertEquals(dates[8], map.targetTrafficDate.get())
        // The slider's own listener, as a drag by the user calls it.
        val parts = viewModel<TrafficMapPartsViewModel>()
        parts.changeListener.onValueChange(findView<Slider>(screen.requireView())!!, 3f, true)
        assertTrue(idleUntil { map.targetTrafficDate.get() == dates[3] })
        assertEquals(TrafficMapDateState.PAST, map.dateState.get())
        assertMapApart()

        // Off the whole map the area button goes back to it; there it opens the area list, and a pick shows that area.
        parts.onClickSelectArea()
        assertTrue(idleUntil { parts.isWholeArea.get() && map.trafficMapParameter.get()?.isWholeArea == true })
        parts.onClickSelectArea()
        idle()
        assertNoOverlap(ShadowDialog.getLatestDialog().window!!.decorView)
        val areas = map.getAreaNameMap().keys.toList()
        val pick = areas.indexOf("hanshinkosoku")
        findView<ListView>(ShadowDialog.getLatestDialog().window!!.decorView)!!.performItemClick(null, pick, pick.toLong())
        assertTrue(idleUntil { map.trafficMapParameter.get()?.areaConfig?.areaCode == "hanshinkosoku" })
        assertFalse(parts.isWholeArea.get())
        assertTrue(idleUntil { map.trafficDrawShape.get()?.size == 21 && map.mapIcSapaList.get()?.all { it.areaTag == map.trafficMapParameter.get()!!.areaConfig.areaTag } == true })
    }

    @Test
    fun tappingAnSapaOrAnIcOnTheMapOpensItsDetailWithTheServersFacilities() {
        openTrafficMap()
        val map = viewModel<TrafficMapViewModel>()
        map.setAreaCode("kanto")
        assertTrue(idleUntil { map.mapIcSapaList.get()?.any { it.sapaInfo != null } == true })
        val spots = map.mapIcSapaList.get()!!

        // An SA/PA: its sheet, the facilities and the spot's name from the stand-in server.
        val sapa = spots.first { it.sapaInfo != null }
        tileMap().handleSelectedInfo(TrafficMapSelectedInfoType.Sapa(sapa))
        val sapaInfo = viewModel<SapaInfoViewModel>()
        assertTrue(idleUntil { sapaInfo.searchState.get() != SearchStatus.Loading })
        assertEquals(SearchStatus.Success, sapaInfo.searchState.get())
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sapaInfo.bottomSheetState.get())
        assertSheetApart(R.id.sapa_info_viewpager, R.id.traffic_ic_info_thumb)
        assertTrue(sapaInfo.sapaName.get()!!.isNotEmpty())
        assertTrue(sapaInfo.sapaInfoList.isNotEmpty())
        // Both directions' pages, each with the SA/PA's facilities and its spot.
        assertEquals(listOf(SapaDetailPageType.INBOUND, SapaDetailPageType.OUTBOUND), sapaInfo.tabList.get())
        assertTrue(sapaInfo.sapaInfoList.all { it.spotData?.name == sapaInfo.sapaName.get() && TrafficMapSapaFacility.TOILET in it.facilities!! })

        // An IC: the SA/PA sheet closes and the IC's sheet shows its name and road from the map's data.
        val ic = spots.first { it.icInfoList?.size == 1 }
        tileMap().handleSelectedInfo(TrafficMapSelectedInfoType.Ic(ic))
        val icInfo = viewModel<TrafficMapIcInfoViewModel>()
        assertTrue(idleUntil { icInfo.searchState.get() != SearchStatus.Loading })
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sapaInfo.bottomSheetState.get())
        assertEquals(SearchStatus.Success, icInfo.searchState.get())
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, icInfo.bottomSheetState.get())
        assertSheetApart(R.id.traffic_ic_info_thumb, R.id.sapa_info_viewpager)
        assertEquals(ic.icInfoList!!.single().icName, icInfo.title.get())
        assertEquals("<${ic.icInfoList!!.single().roadName}>", icInfo.roadName.get())
        // The SA/PA's sheet, closed by that tap, lets its SA/PA go: the map no longer highlights it.
        assertTrue(idleUntil { ReflectionHelpers.getField<Any?>(tileMap(), "selectedSapa") == null && sapaInfo.sapaName.get() == "" })
    }

    @Test
    fun aMembersTapOnAClosedStretchShowsItsClosureCardWithThePeriod() {
        openTrafficMap()
        becomeMember()
        val map = viewModel<TrafficMapViewModel>()
        // At the server's 12:00 (Japan) a stretch of the Kitakyushu expressway is closed for its two-hour slot.
        map.setAreaCode("kitakyushukosoku")
        assertTrue(idleUntil { !map.accidentIcons.get().isNullOrEmpty() })
        tileMap().handleSelectedInfo(TrafficMapSelectedInfoType.TrafficLine(map.accidentIcons.get()!!.first().pathCodes))
        val cards = viewModel<TrafficMapPartsViewModel>().trafficInfoListViewModel.trafficInfoList
        assertTrue(idleUntil { cards.isNotEmpty() })
        assertMapApart()
        val card = cards.single() as HighwayMapTrafficInfoTextModel.RegulationCardModel
        assertEquals("通行止め", card.regulationInfo.title)
        assertEquals("11/12 12:00~11/12 14:00 ", card.regulationInfo.period)
    }

    @Test
    fun aMembersSpeedCameraTapOpensItsPopUp() {
        openTrafficMap()
        becomeMember()
        val map = viewModel<TrafficMapViewModel>()
        map.setAreaCode("kanto")
        assertTrue(idleUntil { !map.orbisIcons.get().isNullOrEmpty() })
        val orbis = map.orbisIcons.get()!!.first()
        map.tileViewListener.onClickOrbisIcon(orbis)
        idle()
        val dialog = screen.parentFragmentManager.findFragmentByTag("MapOrbisDialog") as MapOrbisDialog
        val texts = shownTexts(dialog.requireDialog().window!!.decorView)
        assertNoOverlap(dialog.requireDialog().window!!.decorView)
        // The camera's kind, road and direction from the stand-in server's pin.
        assertTrue(texts.toString(), texts.containsAll(listOf(orbis.model, orbis.roadName, orbis.direction)))
    }

    @Test
    fun thePoliceTrapPopUpTitlesItsRoadTypeRow() {
        openTrafficMap()
        MapPoliceTrapDialog.newInstance(PoliceTrapIconItem(Coord(35, 139), "上り", "東名高速道路", null, "高速道路", 80))
            .show(screen.parentFragmentManager, "MapPoliceTrapDialog")
        idle()
        val dialog = screen.parentFragmentManager.findFragmentByTag("MapPoliceTrapDialog") as MapPoliceTrapDialog
        val texts = shownTexts(dialog.requireDialog().window!!.decorView)
        assertEquals(texts.toString(), listOf("Road type", "高速道路"), texts.dropWhile { it != "Road type" }.take(2))
    }

    @Test
    fun aMembersIcArrowSwitchTurnsTheArrowsOnAtTheFirstTapAfterTheMembershipLapsedAndCameBack() {
        openTrafficMap()
        becomeMember()
        val map = viewModel<TrafficMapViewModel>()
        val parts = viewModel<TrafficMapPartsViewModel>()
        parts.onClickIcArrowSwitch()
        assertTrue(idleUntil { map.isShowIcArrow.get() })
        // The membership lapses, as a change of course is told, and the arrows go off; then it comes back.
        app.getSharedPreferences("pref_key_auth", 0).edit().putString("x-ntj-user-course-type", CourseType.NO_MEMBER.jsonKey).commit()
        app.sendBroadcast(Intent("com.android.member.MEMBER_STATUS_CHANGED").setPackage(app.packageName)
            .putExtra("MEMBER_STATUS_CHANGED_INFO_KEY", MemberStatus.MEMBER_TO_FREE.value))
        idle()
        assertFalse(map.isShowIcArrow.get())
        becomeMember()
        parts.onClickIcArrowSwitch()
        assertTrue(idleUntil { map.isShowIcArrow.get() })
        assertEquals(R.drawable.ic_traffic_map_ic_arrow_switch_on, parts.icArrowSwitchImage.get())
    }

    @Test
    fun aNonMembersSpeedCameraSwitchOpensTheMemberPage() {
        openTrafficMap()
        val map = viewModel<TrafficMapViewModel>()
        assertTrue(map.orbisIcons.get().isNullOrEmpty())
        // The map's speed-camera button, by its word.
        val views = ArrayList<android.view.View>()
        screen.requireView().findViewsWithText(views, "Speed cameras", android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        assertTrue(views.single().isShown)
        views.single().performClick()
        idle()
        assertEquals(R.id.fragment_member, navController.currentDestination?.id)
        assertNoOverlap(shown.requireView())
    }

    @Test
    fun aNonMembersSpeedCameraSwitchOpensTheMemberPageAfterTheDeviceTurns() {
        openTrafficMap()
        turnTheDevice()
        screen = shown as TrafficMapFragment
        val views = ArrayList<View>()
        screen.requireView().findViewsWithText(views, "Speed cameras", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        views.single().performClick()
        idle()
        assertEquals(R.id.fragment_member, navController.currentDestination?.id)
    }

    /** A guide point as the guidance engine's reader gives it, read ahead into the point's cache. */
    private fun point(index: Int, name: String, kana: String, jamMetres: Int = 0, camera: Boolean = false) =
        GuidePoint(NTNvGuidePointReader(0), index).apply {
            cache["IntersectionName"] = NameAndKana(name, kana)
            cache["isShow"] = true
            cache["InRoadType"] = RoadType.HIGHWAY
            cache["OutRoadType"] = RoadType.HIGHWAY
            cache["TrafficInfo"] = if (jamMetres == 0) GuideCache.nullMarker else NTGpInfo.NTTrafficInfo().apply {
                trafficStatus = intArrayOf(3, 3, 2)
                trafficDistance = jamMetres
                trafficJamHeadPointName = NTGuideName("海老名ＪＣＴ", "えびなじゃんくしょん")
                trafficJamTailPointName = NTGuideName("厚木ＩＣ", "あつぎいんたー")
                transitTime = 20
            }
            cache["SpeedCameraInfo"] = if (camera) NTGpInfo.NTSpeedCameraInfo().apply { distance = 100 } else GuideCache.nullMarker
        }

    private fun info(point: GuidePoint, metres: Int) = GuidePointInfo().apply {
        guidePoint = point
        distance = metres
        passTimeSeconds = metres / 25L
    }

    /** One guidance update on a highway, as the navigation relay hands it to the map's presenter. */
    private fun driveOnHighway(presenter: MapPresenter, vararg points: GuidePointInfo) {
        val position = CarLocation(GuidanceState(NTGeoLocation(35.45, 139.39), 0, NTCarRoadCategory.EXPRESS, true, NTPositioningData(), null))
        presenter.guidanceResultEvent.emit(DataResult.Success(Triple(GuidanceInfo(null, null, points.toList()), position, GuideStatusHolder.GuideStatus.GUIDE_STATUS_NONE)))
        idle()
    }

    private fun route() = arrayOf(
        info(point(1, "海老名ＳＡ", "ｴﾋﾞﾅｻｰﾋﾞｽｴﾘｱ", camera = true), 2_000),
        info(point(2, "厚木ＩＣ", "ｱﾂｷﾞｲﾝﾀｰﾁｪﾝｼﾞ", jamMetres = 5_000), 6_000),
        info(point(3, "秦野中井ＩＣ", "ﾊﾀﾉﾅｶｲｲﾝﾀｰﾁｪﾝｼﾞ"), 15_000),
    )

    /** The main menu's three switches turned on, as its view model stores them (the screens' view models hear of it on the main thread). */
    private fun switchOn(useCase: TrafficMapUseCase) {
        val job = CoroutineScope(Dispatchers.IO).launch {
            useCase.saveIsHighwayModeEnable(true)
            useCase.saveIsRoadInformationBoardEnable(true)
            useCase.saveIsOrbisAlertEnable(true)
        }
        assertTrue(idleUntil { job.isCompleted })
    }

    @Test
    fun aMemberOnAHighwaySeesHighwayModeTheRoadBoardAndTheSpeedCameraCard() {
        openTrafficMap()
        becomeMember()
        switchOn(root.kodein.direct.instance())
        driveOnHighway(root.kodein.direct.instance(), *route())

        val highway = viewModel<TrafficMapHighwayModeViewModel>()
        assertTrue(highway.isOnHighway.get())
        assertEquals(TrafficMapHighwayModeViewModel.HighwayModeMotionState.HALF_EXPANDED, highway.motionState.get())
        val rows = highway.guidePointList.get()!!
        assertTrue(rows[0] is HighwayCurrentLocationItemViewModel)
        // An IC is listed without its "ＩＣ".
        assertEquals(listOf("海老名ＳＡ", "厚木", "秦野中井"), rows.drop(1).map { (it as HighwayGuidePointItemViewModel).name.get() })
        assertEquals("えびな", (rows[1] as HighwayGuidePointItemViewModel).nameKana.get())
        assertTrue((rows[1] as HighwayGuidePointItemViewModel).orbisImageVisible.get())

        // The board: the jam longer than 3 km within 10 km ahead, its ends with half-width letters.
        val board = viewModel<RoadInformationBoardViewModel>()
        val jam = board.targetList.single() as RoadInformationBoardModel.JamInfo
        assertEquals(2, jam.guidePointIndex)
        assertEquals("海老名JCT", jam.headPointName)
        assertEquals("厚木IC", jam.tailPointName)

        // The card: the nearest camera ahead.
        val card = viewModel<OrbisInfoViewModel>()
        assertTrue(card.isOrbisInfoVisible.value)
        assertEquals(2_000, card.distance.value)
        assertMapApart()

        // Off the highway the mode ends and the board empties.
        val local = CarLocation(GuidanceState(NTGeoLocation(35.45, 139.39), 0, NTCarRoadCategory.ORDINARY, true, NTPositioningData(), null))
        root.kodein.direct.instance<MapPresenter>().guidanceResultEvent
            .emit(DataResult.Success(Triple(GuidanceInfo(null, null, route().toList()), local, GuideStatusHolder.GuideStatus.GUIDE_STATUS_NONE)))
        idle()
        assertFalse(highway.isOnHighway.get())
        assertTrue(highway.guidePointList.get()!!.isEmpty())
        assertTrue(board.targetList.isEmpty())
        assertFalse(card.isOrbisInfoVisible.value)
    }

    @Test
    fun aParkingAreaWithNoListedFacilityShowsItsParkingStatusInHighwayMode() {
        openTrafficMap()
        becomeMember()
        switchOn(root.kodein.direct.instance())
        // Only a facility with no row of its own (code 1), the parking crowded.
        val parkingArea = point(1, "中井ＰＡ", "ﾅｶｲﾊﾟｰｷﾝｸﾞｴﾘｱ").apply {
            cache["SAPAInfo"] = NTGpInfo.NTSAPAInfo().apply { sapaId = 7; sapaStatus = 2; facilityList = intArrayOf(1) }
        }
        driveOnHighway(root.kodein.direct.instance(), info(parkingArea, 2_000), *route().drop(1).toTypedArray())
        val row = viewModel<TrafficMapHighwayModeViewModel>().guidePointList.get()!![1] as HighwayGuidePointItemViewModel
        assertTrue(row.sapaViewModel.visible.get())
        assertEquals(listOf(R.string.sapa_crowded), row.sapaViewModel.viewModels.map { it.descriptionResourceId.get() })
    }

    @Test
    fun aNonMembersHighwayDriveShowsNoListsEvenWithTheSettingsOn() {
        // The switches were left on from an earlier membership.
        switchOn(Kodein { extend(app.kodein); import(UseCaseModuleHolder.useCaseModule) }.direct.instance())
        openTrafficMap()
        driveOnHighway(root.kodein.direct.instance(), *route())
        val highway = viewModel<TrafficMapHighwayModeViewModel>()
        assertFalse(highway.isOnHighway.get())
        assertTrue(highway.guidePointList.get()!!.isEmpty())
        assertTrue(viewModel<RoadInformationBoardViewModel>().targetList.isEmpty())
        assertFalse(viewModel<OrbisInfoViewModel>().isOrbisInfoVisible.value)
    }

    @Test
    fun theShutokoMapOpensAtHalfItsStandardZoom() {
        openTrafficMap()
        assertTrue(idleUntil { tileMap().mapFunction.parameter != null })
        val parameter = tileMap().mapFunction.parameter as TrafficMapParameter
        assertEquals(TrafficMapParameter.TAG_SHUTOKO, parameter.areaConfig.areaTag)
        // The nationwide, Shutoko and Hanshin maps open at 50 of the standard zoom's 100.
        assertEquals(50, tileMap().mapFunction.size.scaleZoom.zoom)
    }

    @Test
    fun aMembersDatePickerStepsADayBackAndForwardWithItsArrows() {
        // The server on the real clock, so that the map's date lies within the picker's past year.
        StubServer.clock = Clock.system(ZoneId.of("Asia/Tokyo"))
        startRootScreen()
        screen = shown as TrafficMapFragment
        becomeMember()
        // The time change button, as a tap on it: the picker of the base date among the past year's days.
        viewModel<TrafficMapPartsViewModel>().onClickChangeBaseDate()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        val dialog = screen.parentFragmentManager.findFragmentByTag("DateTimePickerDialog")
            as com.sysazo.local.trafficmap.presentation.datepicker.DateTimePickerDialog
        val binding = androidx.databinding.DataBindingUtil.findBinding<DateTimePickerDialogBinding>(
            dialog.requireDialog().findViewById<View>(R.id.date_pager)!!)!!
        // The picker opens on the map's date.
        val opened = binding.pager.currentItem
        binding.nextButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        assertEquals(opened + 1, binding.pager.currentItem)
        binding.prevButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        assertEquals(opened, binding.pager.currentItem)
    }

    @Test
    fun aMessageWithTheStartSoundIsPlayedAndTheVoiceEngineLetsItsSoundsGo() {
        startRootScreen()
        // The device's text-to-speech under the voice engine starts and makes each sound, as a device's does.
        val platform = shadowOf(ReflectionHelpers.getField<TextToSpeech>(TtsEngine.INSTANCE, "textToSpeech"))
        platform.onInitListener.onInit(TextToSpeech.SUCCESS)
        platform.simulateSynthesizeToFileResult(TextToSpeech.SUCCESS)
        val presenter = root.kodein.direct.instance<MapPresenter>()
        val results = mutableListOf<DataResult<TtsSession, TtsError>>()
        presenter.eventBus.ttsResults.subscribe { results += it }

        presenter.mCurrentState.playMessageWithStartSound("この先渋滞", 0)
        assertTrue(idleUntil { results.isNotEmpty() })
        // Both sounds went to the player, and the engine keeps neither once they are handed out.
        val session = (results.single() as DataResult.Success).data
        assertEquals(listOf("ポーン", "この先渋滞"), session.parameters.map { it.text })
        assertFalse(session.parameters.any { session.engine.isCached(it, false) })
    }
}
