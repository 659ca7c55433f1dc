package com.sysazo.local.trafficmap.presentation.ordinarymap

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.map2.TyphoonEventViewModel
import app.traffic.LightingMode
import com.google.android.material.chip.Chip
import com.google.gson.JsonObject
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.RunningProgram
import com.sysazo.local.trafficmap.data.setting.MapMode
import com.sysazo.local.trafficmap.data.setting.MapPaletteMode
import com.sysazo.local.trafficmap.infra.FireWorkPolygonClickHandler
import com.sysazo.local.trafficmap.presentation.webview.deviceaction.DeviceActionAnalyzer
import com.sysazo.local.trafficmap.usecase.MapSettingUseCase
import com.sysazo.soldavio.SoldaVioFragment
import com.sysazo.soldavio.presentation.tracking.SoldaVioTrackingFragment
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.Clock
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
import soldavio.OrdinaryMapType
import stubserver.StubServer

/** The ordinary map tab of the running root screen: its map type chips, weather layers and event map. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OrdinaryMapJobsTest : RunningProgram() {
    private val soldaVio get() = root.supportFragmentManager.findFragmentById(R.id.soldavio_fragment) as SoldaVioFragment
    private val mapState get() = root.controller!!.mCurrentState
    private val layers get() = ViewModelProvider(soldaVio)[TyphoonEventViewModel::class.java]

    /** The server's "now" (Japan time); the year ahead keeps the server's days after the device's now. */
    private fun serverAt(time: String) {
        StubServer.clock = Clock.fixed(LocalDateTime.parse(time).atZone(ZoneId.of("Asia/Tokyo")).toInstant(), ZoneId.of("Asia/Tokyo"))
    }

    /** A later run's start to the root screen, then the bottom navigation's ordinary map tab. */
    private fun openOrdinaryMap(): SoldaVioTrackingFragment {
        startRootScreen()
        selectTab(R.id.fragment_ordinary_map)
        assertTrue(shown is OrdinaryMapFragment)
        return soldaVio.childFragmentManager.findFragmentById(R.id.soldavio_container) as SoldaVioTrackingFragment
    }

    private fun tap(tracking: SoldaVioTrackingFragment, chip: Int) {
        val view = tracking.requireView().requireViewById<Chip>(chip)
        assertTrue(view.isShown)
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theOrdinaryMapShowsItsChipsAndTheModeAndPaletteSettingsChangeTheMap() {
        // The map type chips stand over the map.
        assertTrue(openOrdinaryMap().requireView().requireViewById<Chip>(R.id.fire_work_chip).isShown)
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

    @Test
    fun theTyphoonLinkListsTheServersTyphoonsAndTheRainfallChipTakesOver() {
        serverAt("2027-08-13T12:00")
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
        // The rainfall chip takes over: the typhoons go, the rainfall layer comes.
        tap(tracking, R.id.rain_fall_chip)
        assertEquals(OrdinaryMapType.RAIN_FALL, layers.mapType)
        assertTrue(weather.rainfallCondition!!.isVisible)
        assertFalse(weather.typhoonCondition!!.isVisible)
        assertTrue(layers.typhoonList.isEmpty())
    }

    @Test
    fun theEventMapLoadsTheServersPolygonsAndAVenuesCongestionChart() {
        serverAt("2027-07-26T12:00")
        startRootScreen()
        // The event promotion's link.
        openLink("event_map")
        assertEquals(OrdinaryMapType.EVENT, layers.mapType)
        val overlay = mapState.mapApis.fireworksOverlay
        assertTrue(idleUntil { overlay.labelCondition != null })
        // A tap on the first venue's polygon.
        val venue = JsonObject().apply { addProperty("prov_id", "p01"); addProperty("spot_id", "s01") }
        FireWorkPolygonClickHandler(overlay).onFigureClick(overlay.labelCondition, venue)
        assertTrue(idleUntil { layers.congestionChartLive.value?.isNotEmpty() == true })
        val chart = layers.congestionChartLive.value!!
        assertEquals(24, chart.size)
        assertTrue(chart.all { it.datetime!!.startsWith("2027-07-26") })
        assertTrue(layers.hasCongestionChartLive.value!!)
    }
}
