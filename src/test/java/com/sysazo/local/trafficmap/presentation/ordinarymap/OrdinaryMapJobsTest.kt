package com.sysazo.local.trafficmap.presentation.ordinarymap

import android.opengl.GLSurfaceView
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import app.location.EventSpotMarker
import app.location.FireWorkSpotMarker
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.gesture.MapView
import app.gesture.TouchHandler
import androidx.databinding.DataBindingUtil
import app.databinding2.FrozenRoadSliderBinding
import app.map2.FrozenRoadViewModel
import app.map2.RainfallSeekbarViewModel
import app.map2.TimeDisplay
import app.map2.TimeOffset
import app.map2.TyphoonEventViewModel
import app.traffic.ForecastPeriod
import app.traffic.ForecastRange
import app.traffic.JamType
import app.traffic.LightingMode
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.slider.Slider
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.manager.gridfrozenroad.NTGridFrozenRoadManager
import com.sysazo.components.map3.render.manager.typhoon.NTTyphoonManager
import com.sysazo.components.map3.render.manager.typhoon.tool.NTTyphoonItem
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.RunningProgram
import com.sysazo.local.trafficmap.assertNoOverlap
import com.sysazo.local.trafficmap.sheets
import android.view.ViewGroup
import com.sysazo.components.map3.options.access.loader.common.value.rainfallmesh.NTRainfallMeshMetaInfo
import com.sysazo.components.map3.render.manager.rainfallmesh.NTRainfallMeshManager
import com.sysazo.components.map3.render.ndk.loader.NTNvHeapMeshLoader
import com.sysazo.local.trafficmap.data.DateFormat
import com.sysazo.local.trafficmap.data.setting.MapMode
import com.sysazo.local.trafficmap.data.setting.MapPaletteMode
import com.sysazo.local.trafficmap.presentation.webview.deviceaction.DeviceActionAnalyzer
import com.sysazo.local.trafficmap.usecase.MapSettingUseCase
import com.sysazo.map.MapFragment
import com.sysazo.soldavio.SoldaVioFragment
import com.sysazo.soldavio.presentation.tracking.SoldaVioTrackingFragment
import java.net.URL
import java.time.Duration
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import org.json.JSONObject
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.Clock
import map.typhoon.TyphoonOverlay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.util.ReflectionHelpers
import soldavio.OrdinaryMapType
import stubserver.StubServer

/** The ordinary map tab of the running root screen: its map type chips, weather layers and event map. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OrdinaryMapJobsTest : RunningProgram() {
    private val soldaVio get() = root.supportFragmentManager.findFragmentById(R.id.soldavio_fragment) as SoldaVioFragment
    private val mapState get() = root.controller!!.mCurrentState
    private val layers get() = ViewModelProvider(soldaVio)[TyphoonEventViewModel::class.java]

    /** Next year: the server's days stay after the device's today (the event map keeps only today's and later events). */
    private val year = LocalDate.now(ZoneId.of("Asia/Tokyo")).year + 1

    /** The server's "now" (Japan time) at a month-day and time ("MM-ddTHH:mm") of [year]. */
    private fun serverAt(time: String) {
        StubServer.clock = Clock.fixed(LocalDateTime.parse("$year-$time").atZone(ZoneId.of("Asia/Tokyo")).toInstant(), ZoneId.of("Asia/Tokyo"))
    }

    /** A later run's start to the root screen, then the bottom navigation's ordinary map tab. */
    private fun openOrdinaryMap(): SoldaVioTrackingFragment {
        startRootScreen()
        selectTab(R.id.fragment_ordinary_map)
        assertTrue(shown is OrdinaryMapFragment)
        return soldaVio.childFragmentManager.findFragmentById(R.id.soldavio_container) as SoldaVioTrackingFragment
    }

    /**
     * The root screen on the ordinary map: no two views it shows overlap, but where the code shows one over others: the map's
     * parts over the map, the pop-ups over the screen, and what lies over the content of the layers' bottom sheets
     * (CoordinatorLayouts): the sheet, the loading spinner.
     */
    private fun assertShownApart() {
        val tracking = soldaVio.requireView()
        val coordinators = sheets(tracking)
        assertNoOverlap(root.window.decorView, root.findViewById(R.id.map_fragment), findView<MapView>(root.window.decorView)!!.parent as android.view.View,
            root.findViewById(R.id.soldavio_fragment), root.findViewById(R.id.opening_panel_fragment), root.findViewById(R.id.course_select_fragment),
            *coordinators.flatMap { c -> (1 until (c as ViewGroup).childCount).map { c.getChildAt(it) } }.toTypedArray())
    }

    private fun tap(tracking: SoldaVioTrackingFragment, chip: Int) {
        val view = tracking.requireView().requireViewById<Chip>(chip)
        assertTrue(view.isShown)
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The id of the map type chip labelled [label]. */
    private fun chip(tracking: SoldaVioTrackingFragment, label: String): Int {
        val chips = findView<ChipGroup>(tracking.requireView())!!
        return (0 until chips.childCount).map { chips.getChildAt(it) as Chip }.single { it.text == label }.id
    }

    @Test
    fun theOrdinaryMapShowsItsChipsAndTheModeAndPaletteSettingsChangeTheMap() {
        // The map type chips stand over the map.
        assertTrue(openOrdinaryMap().requireView().requireViewById<Chip>(R.id.fire_work_chip).isShown)
        assertShownApart()
        val settings = root.kodein.direct.instance<MapSettingUseCase>()
        val components = mapState.mapApis.mapApi.map!!.mapView.mapComponents
        settings.setMapMode(MapMode.SATELLITE)
        assertEquals(MapMode.SATELLITE, settings.mode)
        assertTrue(components.meshLayerHolder.enabled)
        assertFalse(components.meshLoaderLayer.enabled)
        settings.setMapMode(MapMode.NORMAL)
        assertTrue(components.meshLoaderLayer.enabled)
        assertFalse(components.meshLayerHolder.enabled)
        settings.color = MapPaletteMode.NIGHT
        assertEquals(LightingMode.NIGHT, components.glContext.paletteLayer.modeSetting)
    }

    /** A link of the app's notices (a push or web page), as the root screen handles it. */
    private fun openLink(page: String) {
        DeviceActionAnalyzer.createDeviceActionItem("launchexample://trafficmap/device:nativecontents?page=$page")!!
            .invoke(root.currentFragment!!, root.controller, root.viewModel)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown is OrdinaryMapFragment)
    }

    /** The typhoon layer's overlays, once its manager has built them from the server's answer. */
    private fun typhoonOverlays(): List<TyphoonOverlay> {
        val (mapView, renderer) = glThread()
        val manager = mapView.mapEngine.glContext.managers["NTTyphoonManager"] as NTTyphoonManager
        val built = { ReflectionHelpers.getField<NTTyphoonItem?>(manager, "mTyphoonCache") }
        assertTrue(idleUntil { renderer.onDrawFrame(null); built() != null })
        return built()!!.getTyphoonList()
    }

    @Test
    fun theTyphoonLinkListsTheServersTyphoonsAndTheRainfallChipTakesOver() {
        serverAt("08-13T12:00")
        startRootScreen()
        openLink("typhoon")
        val weather = mapState.mapApis.weatherOverlay
        assertEquals(OrdinaryMapType.TYPHOON, layers.mapType)
        assertTrue(weather.typhoonCondition!!.isVisible)
        assertTrue(idleUntil { layers.typhoonLabelsLive.value?.isNotEmpty() == true })
        assertEquals(listOf("台風5号"), layers.typhoonLabelsLive.value)
        assertEquals("アンピル", layers.typhoonList.single().typhoonInfo.detail.name)
        assertNotNull(layers.typhoonList.single().imageBitmapByteArray)
        val tracking = soldaVio.childFragmentManager.findFragmentById(R.id.soldavio_container) as SoldaVioTrackingFragment
        assertEquals(1, findView<ViewPager>(tracking.requireView())!!.adapter!!.count)
        assertShownApart()
        // The map's typhoon layer, its frames played as the GL thread does, holds the server's track of the typhoon.
        val overlays = typhoonOverlays()
        val track = overlays.first { it.displayRange == ForecastPeriod.FIVE_DAYS }
        // The past track starts where the typhoon was born (places.txt: 20.0N 140.0E), south of every circle.
        assertEquals(20.0, track.renderer.boundingRect.minLocation.latitudeMillSec / 3600000.0, 0.01)
        // The five-day forecasts, labelled with their Japan times: 12 to 72 hours, then 96 and 120, after the 12 o'clock slot.
        assertEquals(listOf("8/14 0:00", "8/14 12:00", "8/15 12:00", "8/16 12:00", "8/17 12:00", "8/18 12:00"), track.dateLabels.map { it.text })
        // The three-day overlay ends with the 72-hour forecast.
        assertEquals(4, overlays.first { it.displayRange == ForecastPeriod.THREE_DAYS }.dateLabels.size)
        // The rainfall chip takes over: the typhoons go, the rainfall layer comes.
        tap(tracking, R.id.rain_fall_chip)
        assertEquals(OrdinaryMapType.RAIN_FALL, layers.mapType)
        assertTrue(weather.rainfallCondition!!.isVisible)
        assertFalse(weather.typhoonCondition!!.isVisible)
        assertTrue(layers.typhoonList.isEmpty())
        // The chip labelled "Typhoon" brings the typhoon list back (in the typhoon season of the device's month).
        layers.typhoonSeasonFlagLive.value = true
        tap(tracking, chip(tracking, "Typhoon"))
        assertEquals(OrdinaryMapType.TYPHOON, layers.mapType)
        assertTrue(idleUntil { layers.typhoonList.isNotEmpty() })
    }

    @Test
    fun theTyphoonPagesShowTheServersNewTyphoonsWhenTheTyphoonLayerComesBack() {
        serverAt("08-13T12:00")
        startRootScreen()
        openLink("typhoon")
        val tracking = soldaVio.childFragmentManager.findFragmentById(R.id.soldavio_container) as SoldaVioTrackingFragment
        val pager = findView<ViewPager>(tracking.requireView())!!
        assertTrue(idleUntil { "アンピル" in shownTexts(pager) })
        // Two weeks on, the first typhoon has gone and another one lives: the layer, shown again, pages that one.
        tap(tracking, R.id.rain_fall_chip)
        serverAt("08-28T12:00")
        layers.typhoonSeasonFlagLive.value = true
        tap(tracking, chip(tracking, "Typhoon"))
        assertTrue(idleUntil { layers.typhoonList.singleOrNull()?.typhoonInfo?.detail?.name == "サンサン" })
        val paged = idleUntil { "サンサン" in shownTexts(pager) }
        assertTrue(shownTexts(pager).toString(), paged)
    }

    @Test
    fun theSnowChipShowsTheSnowDepthLayerWithTheTimeOfTheServersData() {
        serverAt("01-20T10:30")
        val tracking = openOrdinaryMap()
        // The snow season of the device's month.
        layers.setTyphoonList.value = true
        tap(tracking, chip(tracking, "Snow"))
        assertEquals(OrdinaryMapType.SNOW_DEPTH, layers.mapType)
        // The layer's frames ask the server for its newest data, made on the hour.
        val (_, renderer) = glThread()
        val time = ViewModelProvider(soldaVio)[TimeDisplay::class.java]
        assertTrue(idleUntil { renderer.onDrawFrame(null); time.timeText.get() != "--:--" })
        // 10:00 Japan time, shown in the device's zone.
        val made = DateFormat.DATETIME_UNIT_MINUTE_SPLIT_SLASH.toString(
            SimpleDateFormat("yyyyMMddHHmm").apply { timeZone = TimeZone.getTimeZone("Asia/Tokyo") }.parse("${year}01201000")!!)
        assertEquals(made, time.timeText.get())
        assertTrue(idleUntil { shownTexts(tracking.requireView()).any { made in it } })
        assertShownApart()
    }

    /** The map the root screen holds, and its GL renderer, which the test runs as the device's GL thread does. */
    private fun glThread(): Pair<MapView, GLSurfaceView.Renderer> {
        val mapView = (root.supportFragmentManager.findFragmentById(R.id.map_fragment) as MapFragment).mapHolder.mapView.mapView
        val renderer = ReflectionHelpers.getField<GLSurfaceView.Renderer>(mapView.getChildAt(0) as GLSurfaceView, "mRenderer")
        renderer.onSurfaceCreated(null, null)
        renderer.onSurfaceChanged(null, mapView.width, mapView.height)
        return mapView to renderer
    }

    private fun rainfallServer(query: String) =
        URL("http://127.0.0.1:${System.getProperty("stubserver.port")}/maple/v1/traffic_official/grid/rainfall$query").readBytes()

    /** The grids that the rainfall mesh layer holds for a range, by mesh, as the server sent them. */
    private fun heldMeshes(manager: NTRainfallMeshManager, term: ForecastRange): Map<String, ByteArray> {
        val loader = ReflectionHelpers.getField<Map<ForecastRange, NTNvHeapMeshLoader>>(manager, "heapMeshLoaderMap")[term]!!
        return ReflectionHelpers.getField(loader, "mMeshes")
    }

    /** Each held grid is the server's grid of that mesh, range and serial. */
    private fun assertServersGrids(held: Map<String, ByteArray>, term: ForecastRange, serial: String) {
        assertTrue(held.isNotEmpty())
        for ((mesh, grid) in held) {
            val zip = java.util.zip.ZipInputStream(rainfallServer("?mesh=$mesh&term=$term&serial=$serial").inputStream())
            while (zip.nextEntry!!.name != "$mesh.mesh") continue
            assertTrue(mesh, zip.readBytes().contentEquals(grid))
        }
    }

    @Test
    fun theRainfallLayerHoldsTheServersMeshesAndItsSliderMovesThroughTheServersTimes() {
        serverAt("06-20T15:03")
        startRootScreen()
        openLink("rainfall")
        assertEquals(OrdinaryMapType.RAIN_FALL, layers.mapType)
        val (mapView, renderer) = glThread()
        val manager = mapView.mapEngine.glContext.managers["NTRainfallMeshManager"] as NTRainfallMeshManager
        val slider = ViewModelProvider(soldaVio)[RainfallSeekbarViewModel::class.java]
        // The server's newest radar time is the serial of its realtime range, 06:00 UTC.
        val serial = JSONObject(String(rainfallServer("/metadata?term=REALTIME"))).getString("serial")
        assertEquals("${year}06200600", serial)
        val latest = SimpleDateFormat("yyyyMMddHHmm").apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(serial)!!
        assertTrue(idleUntil {
            renderer.onDrawFrame(null)
            heldMeshes(manager, ForecastRange.REALTIME).isNotEmpty() && slider.state.value.latestConvertDate != null
        })
        assertEquals(latest, slider.state.value.latestConvertDate)
        assertEquals(DateFormat.TIME_SPLIT_COLON.toString(latest), slider.uiState.value.timeText)
        assertShownApart()
        assertServersGrids(heldMeshes(manager, ForecastRange.REALTIME), ForecastRange.REALTIME, serial)
        // The slider moved an hour ahead: the time shown is the server's plus an hour, and the layer takes the short forecast.
        slider.updateSelectedTime(TimeOffset.PLUS_1_HOUR.ordinal)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TimeOffset.PLUS_1_HOUR.apiOffset, mapState.mapApis.weatherOverlay.rainfallCondition!!.rainfallMeshTime)
        assertEquals(DateFormat.TIME_SPLIT_COLON.toString(Date(latest.time + 3_600_000)), slider.uiState.value.timeText)
        assertEquals("予測", slider.uiState.value.timeType)
        assertTrue(idleUntil {
            renderer.onDrawFrame(null)
            heldMeshes(manager, ForecastRange.FORECAST_SHORT).isNotEmpty()
        })
        assertServersGrids(heldMeshes(manager, ForecastRange.FORECAST_SHORT), ForecastRange.FORECAST_SHORT, serial)
        // Five minutes on the server makes a new radar time; once the meta has aged, the slider and the grids follow it.
        serverAt("06-20T15:08")
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(6))
        val next = Date(latest.time + 300_000)
        // Each range takes its new serial on its own; the grids held are the new ones once the short range has it.
        val serials = ReflectionHelpers.getField<Map<ForecastRange, NTRainfallMeshMetaInfo>>(manager, "metaInfoMap")
        assertTrue(idleUntil {
            renderer.onDrawFrame(null)
            slider.state.value.latestConvertDate == next && serials[ForecastRange.FORECAST_SHORT]?.serial.toString() == "${year}06200605" &&
                heldMeshes(manager, ForecastRange.FORECAST_SHORT).isNotEmpty()
        })
        assertServersGrids(heldMeshes(manager, ForecastRange.FORECAST_SHORT), ForecastRange.FORECAST_SHORT, "${year}06200605")
    }

    @Test
    fun theRainfallLayerGoesWithItsErrorWhenTheServerCannotBeReached() {
        serverAt("06-20T15:03")
        startRootScreen()
        openLink("rainfall")
        val rainfall = mapState.mapApis.weatherOverlay.rainfallCondition!!
        assertTrue(rainfall.isVisible)
        // The server goes away before the layer's frames ask it for the rainfall: the layer is hidden and the user told.
        StubServer.stop()
        val (_, renderer) = glThread()
        val error = root.getString(R.string.map_rainfall_error)
        assertTrue(idleUntil { renderer.onDrawFrame(null); !rainfall.isVisible && error in shownTexts(root.window.decorView) })
    }

    @Test
    fun theFrozenRoadChipLoadsTheServersGridsOfTheDatasHourAndItsSliderShowsItsTime() {
        serverAt("01-15T07:40")
        val tracking = openOrdinaryMap()
        tap(tracking, R.id.frozen_road_chip)
        assertEquals(OrdinaryMapType.FROZEN_ROAD, layers.mapType)
        val (mapView, renderer) = glThread()
        val manager = mapView.mapEngine.glContext.managers["NTGridFrozenRoadManager"] as NTGridFrozenRoadManager
        assertTrue(idleUntil { renderer.onDrawFrame(null); manager.convertDate != null })
        // The grids are made every hour on the hour: the server's 7 o'clock (Japan time).
        val made = LocalDateTime.parse("$year-01-15T07:00").atZone(ZoneId.of("Asia/Tokyo")).toInstant()
        assertEquals(made, manager.convertDate.toInstant())
        // The slider's label shows the data's day and hour (in the device's zone), and moves by the step the slider takes.
        val label = tracking.requireView().requireViewById<TextView>(R.id.widget_frozen_road_seekbar_box_1)
        val shownAt = { hours: Long -> Date.from(made.plus(Duration.ofHours(hours))).let { "${DateFormat.DAY_OF_WEEK_UNIT.toString(it)} ${DateFormat.TIME_SPLIT_COLON.toString(it)}" } }
        assertTrue(idleUntil { label.isShown && label.text.toString() == shownAt(0) })
        assertShownApart()
        tracking.requireView().requireViewById<Slider>(R.id.widget_frozen_road_seekbar_box_2).value = 3f
        assertTrue(idleUntil { label.text.toString() == shownAt(3) })
    }

    @Test
    fun theEventMapLoadsTheServersPolygonsAndAVenuesCongestionChart() {
        serverAt("07-26T12:00")
        startRootScreen()
        // The event promotion's link.
        openLink("event_map")
        assertEquals(OrdinaryMapType.EVENT, layers.mapType)
        val overlay = mapState.mapApis.fireworksOverlay
        assertTrue(idleUntil { overlay.labelCondition != null })
        assertShownApart()
        // The map's frames build the venues' figures, each with its marker at its centre and its date and name beside.
        val (mapView, renderer) = glThread()
        val markers = overlay.mapContext.getCameraManager().markers
        // The figures are built on their own thread, a venue's icon before its label: the wait is for the label.
        assertTrue(idleUntil { renderer.onDrawFrame(null); markers.any { it is FireWorkSpotMarker && it.spotId == "s01" } })
        // Each marker comes onto the map with its bounce, which leaves it at its own size once the map's frames have played it.
        val added = synchronized(overlay.mapContext.lock) { markers.toList() }
        val frames = ReflectionHelpers.getField<TouchHandler>(mapView, "renderHost")
        repeat(10) {
            Thread.sleep(20)
            frames.update()
        }
        added.forEach { assertEquals(1f, ReflectionHelpers.getField<Float>(it, "zoom"), 0.01f) }
        val label = markers.filterIsInstance<FireWorkSpotMarker>().single { it.spotId == "s01" }.calloutView
        val text = label.findViewById<TextView>(R.id.fire_work_spot_name)!!.text.toString()
        assertTrue(text, text.startsWith("${year}年7月27日") && text.endsWith("\n隅田川花火大会"))
        // Fingers spread over the first venue zoom the map in to where the venues' polygons show (from ZOOM_TABLE[7] on).
        val venue = markers.filterIsInstance<EventSpotMarker>().single { it.spotId == "s01" }.getLocation()
        val camera = mapView.mapController.cameraState.camera
        val spread = camera.worldToClient(venue)
        mapView.onZoom(spread.x, spread.y, 512f)
        // The frames draw the polygons with the camera the gestures moved.
        val rendered = ReflectionHelpers.getField<List<*>>(mapView.mapEngine.geoJsonFigureLayer, "renderedPolygons")
        assertTrue(idleUntil { renderer.onDrawFrame(null); rendered.isNotEmpty() && mapView.mapEngine.camera.worldToClient(venue) == camera.worldToClient(venue) })
        // A tap at the venue's centre, where the map shows it: the map's gestures hand it to the figures' own hit test.
        val at = camera.worldToClient(venue)
        assertTrue("$at", at.x in 0f..mapView.width.toFloat() && at.y in 0f..mapView.height.toFloat())
        val surface = mapView.getChildAt(0)
        val time = SystemClock.uptimeMillis()
        surface.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
        surface.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, at.x, at.y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout().toLong()))
        assertTrue(idleUntil { layers.congestionChartLive.value?.isNotEmpty() == true })
        val chart = layers.congestionChartLive.value!!
        assertEquals(24, chart.size)
        assertTrue(chart.all { it.datetime!!.startsWith("$year-07-26") })
        assertTrue(layers.hasCongestionChartLive.value!!)
    }

    /** One touch event on the map's surface: [action] at [after] ms from [down], each finger at its (x, y). */
    private fun touch(surface: View, down: Long, action: Int, after: Long, fingers: List<Pair<Float, Float>>) {
        val ids = fingers.indices.map { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val at = fingers.map { MotionEvent.PointerCoords().apply { this.x = it.first; this.y = it.second; pressure = 1f; size = 1f } }
        surface.dispatchTouchEvent(MotionEvent.obtain(down, down + after, action, fingers.size, ids.toTypedArray(), at.toTypedArray(),
            0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0))
    }

    @Test
    fun aSecondFingerThatOnlyRestsOnADraggedMapLeavesItStillOnceTheFingersLift() {
        openOrdinaryMap()
        val (mapView, _) = glThread()
        val surface = mapView.getChildAt(0)
        val camera = mapView.mapController.cameraState.camera
        val x = mapView.width / 2f
        val y = mapView.height / 4f
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, after: Long, vararg fingers: Pair<Float, Float>) = touch(surface, down, action, after, fingers.toList())
        // One finger drags the map down and stops; a second finger rests beside it and lifts; the first lifts where it stopped.
        touch(MotionEvent.ACTION_DOWN, 0, x to y)
        for (step in 1..4) {
            Thread.sleep(20)
            touch(MotionEvent.ACTION_MOVE, step * 20L, x to y + step * 40)
        }
        val stop = y + 160
        val second = 1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT
        touch(MotionEvent.ACTION_POINTER_DOWN or second, 500, x to stop, x + 100 to stop)
        touch(MotionEvent.ACTION_POINTER_UP or second, 1000, x to stop, x + 100 to stop)
        touch(MotionEvent.ACTION_UP, 1500, x to stop)
        val released = NTGeoLocation(camera.location)
        // The map's frames after the release move it no further: the second finger made no gesture to fling.
        val frames = ReflectionHelpers.getField<TouchHandler>(mapView, "renderHost")
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            frames.update()
        }
        assertEquals(released, camera.location)
    }

    @Test
    fun twoFingersTurnedAFewDegreesAcrossUprightLeaveTheMapUnturnedAndAWiderTurnTurnsIt() {
        openOrdinaryMap()
        val (mapView, _) = glThread()
        val surface = mapView.getChildAt(0)
        val camera = mapView.mapController.cameraState.camera
        val x = mapView.width / 2f
        val y = mapView.height / 4f
        val down = SystemClock.uptimeMillis()
        // The first finger stays; the second lies 100 px from it at an angle (degrees, 0 straight below it, turning towards x).
        fun touch(action: Int, after: Long, degrees: Double?) = touch(surface, down, action, after,
            listOfNotNull(x to y, degrees?.let { x + 100f * Math.sin(Math.toRadians(it)).toFloat() to y + 100f * Math.cos(Math.toRadians(it)).toFloat() }))
        val second = 1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT
        touch(MotionEvent.ACTION_DOWN, 0, null)
        touch(MotionEvent.ACTION_POINTER_DOWN or second, 20, 1.0)
        val before = camera.direction
        // A turn of 4 degrees across upright stays below the 8 that start a rotation.
        touch(MotionEvent.ACTION_MOVE, 40, -1.0)
        touch(MotionEvent.ACTION_MOVE, 60, -3.0)
        assertEquals(before, camera.direction, 0.01f)
        // A turn of 21 degrees starts the rotation; the next 10 degrees turn the map with the fingers.
        touch(MotionEvent.ACTION_MOVE, 80, -20.0)
        touch(MotionEvent.ACTION_MOVE, 100, -30.0)
        assertEquals((before + 350f) % 360f, camera.direction, 0.01f)
        touch(MotionEvent.ACTION_POINTER_UP or second, 120, -30.0)
        touch(MotionEvent.ACTION_UP, 140, null)
    }

    @Test
    fun aMembersTapOnAFreeFlowingTrafficLineShowsItsCongestionDialog() {
        openOrdinaryMap()
        assertTrue(idleUntil { root.viewModel.hasShownStartup })
        app.getSharedPreferences("pref_key_auth", 0).edit()
            .putString("x-ntj-user-course-type", com.sysazo.local.trafficmap.data.member.CourseType.PRO.jsonKey).commit()
        // A tap on an expressway line whose traffic flows freely, as the map hands it on: its jam type MINOR becomes FINE,
        // which has no jam label.
        root.controller!!.mapEventListener.onClickTrafficLine(
            com.sysazo.local.trafficmap.data.traffic.TrafficCongestionItem(
                roadType = com.sysazo.local.trafficmap.data.traffic.TrafficCongestionRoadType.EXPRESS,
                roadName = "東名高速",
                jamType = com.sysazo.local.trafficmap.data.traffic.TrafficCongestionType.getFromNTTrafficCongestionType(JamType.MINOR),
                fromName = "東京",
                toName = "横浜",
                length = 1200,
                travelTime = 3,
            )
        )
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = shown.parentFragmentManager.findFragmentByTag("MapTrafficCongestionDialog") as androidx.fragment.app.DialogFragment
        val texts = shownTexts(dialog.requireDialog().window!!.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Highway", "東名高速", "東京〜横浜")))
    }

    @Test
    fun aLiveCameraTapOpensItsSpotAfterTheDeviceTurns() {
        openOrdinaryMap()
        turnTheDevice()
        assertTrue(shown is OrdinaryMapFragment)
        root.controller!!.mapEventListener.onClickLiveCameraIcon(
            com.sysazo.local.trafficmap.data.livecamera.LiveCameraIconItem(com.sysazo.local.trafficmap.data.Coord(35, 139), "1"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.fragment_live_camera_spot_detail, navController.currentDestination?.id)
    }

    /** The frozen-road slider given a new model: its moves reach that model alone, and the model before stays where it was. */
    @Test
    fun theFrozenRoadSliderGivenANewModelNoLongerMovesTheOneBefore() {
        serverAt("01-15T07:40")
        val tracking = openOrdinaryMap()
        tap(tracking, R.id.frozen_road_chip)
        val slider = tracking.requireView().requireViewById<Slider>(R.id.widget_frozen_road_seekbar_box_2)
        val binding = DataBindingUtil.findBinding<FrozenRoadSliderBinding>(slider)!!
        val before = binding.frozenRoadInfo!!
        val next = FrozenRoadViewModel(null)
        binding.setFrozenRoadInfo(next)
        binding.executePendingBindings()
        slider.value = 3f
        assertEquals(FrozenRoadViewModel.SliderStep.THREE_HOURS_LATER, next.selectedStep)
        assertEquals(FrozenRoadViewModel.SliderStep.CURRENT_TIME, before.selectedStep)
    }
}
