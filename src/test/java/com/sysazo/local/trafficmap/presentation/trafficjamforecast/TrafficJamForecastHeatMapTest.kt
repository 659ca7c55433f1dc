package com.sysazo.local.trafficmap.presentation.trafficjamforecast

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.opengl.GLSurfaceView
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.color.MapTile
import app.gesture.MapView
import app.map.access.MapAccessConfig
import app.map.tile.TileRenderLayer
import app.traffic.TrackingMode
import com.sysazo.components.map3.options.access.loader.common.value.additiontile.NTAdditionTileMainInfo
import com.sysazo.components.map3.options.access.loader.common.value.additiontile.request.NTAdditionTileMainRequestParam
import com.sysazo.components.map3.render.manager.additiontile.NTAdditionTileManager
import com.sysazo.components.map3.render.manager.additiontile.helper.NTAdditionTileHelper
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.RunningProgram
import com.sysazo.local.trafficmap.data.MapDirection
import com.sysazo.local.trafficmap.data.member.CourseType
import com.sysazo.local.trafficmap.presentation.trafficjamforecast.TrafficJamForecastViewModel.TrafficJamForecastLoadState
import com.sysazo.map.MapFragment
import java.net.URL
import java.time.Clock
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.util.ReflectionHelpers
import stubserver.StubServer

/**
 * The jam forecast tab's heat map on the running root screen: for a member, the GL context's addition-tile manager asks the
 * stand-in server for the heat-map tiles in view with the day's key and keeps the images it answers; a non-member's none.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TrafficJamForecastHeatMapTest : RunningProgram() {
    private val key = "vicshiatmapkey"

    /** The jam forecast tab opened on a new root screen, its forecast loaded; a [member]'s paid course is set in test code. */
    private fun openJamForecast(member: Boolean): MapView {
        // Tomorrow's rush hour in Japan, as the forecast test chooses its date: the heat map has jams to show.
        StubServer.clock = Clock.fixed(LocalDate.now(ZoneId.of("Asia/Tokyo")).plusDays(1).atTime(8, 0)
            .atZone(ZoneId.of("Asia/Tokyo")).toInstant(), ZoneId.of("Asia/Tokyo"))
        val auth = app.getSharedPreferences("pref_key_auth", 0)
        startRootScreen()
        if (member) auth.edit().putString("x-ntj-user-course-type", CourseType.PRO.jsonKey).commit()
        selectTab(R.id.fragment_traffic_jam_forecast)
        val viewModel = ViewModelProvider(shown as TrafficJamForecastFragment)[TrafficJamForecastViewModel::class.java]
        idleUntil { viewModel.loadState.get() != TrafficJamForecastLoadState.INITIAL_LOADING }
        assertEquals(TrafficJamForecastLoadState.SUCCESS, viewModel.loadState.get())
        return (root.supportFragmentManager.findFragmentById(R.id.map_fragment) as MapFragment).mapHolder.mapView.mapView
    }

    /** The map's GL surface renderer, run as the device's GL thread runs it (under Robolectric no surface comes). */
    private fun glThread(mapView: MapView): GLSurfaceView.Renderer {
        val renderer = ReflectionHelpers.getField<GLSurfaceView.Renderer>(mapView.getChildAt(0) as GLSurfaceView, "mRenderer")
        renderer.onSurfaceCreated(null, null)
        renderer.onSurfaceChanged(null, mapView.width, mapView.height)
        return renderer
    }

    private fun helper(mapView: MapView): NTAdditionTileHelper =
        ReflectionHelpers.getField<Map<String, NTAdditionTileHelper>>(mapView.mapEngine.glContext.managers["NTAdditionTileManager"] as NTAdditionTileManager, "mHelperMap").getValue(key)

    /** The images that the heat map's loader keeps, by tile. */
    private fun keptImages(helper: NTAdditionTileHelper): Map<MapTile, Bitmap> {
        val requests = ReflectionHelpers.getField<Any>(ReflectionHelpers.getField(helper, "mLoader"), "mMainRequestHelper")
        return synchronized(requests) {
            ReflectionHelpers.getField<Map<NTAdditionTileMainRequestParam, NTAdditionTileMainInfo>>(requests, "mCache").entries.associate { it.key.tile to it.value.tileImage }
        }
    }

    private fun pixels(image: Bitmap) = IntArray(image.width * image.height).also { image.getPixels(it, 0, image.width, 0, 0, image.width, image.height) }

    /** The stand-in server's own answer for one tile, asked with the key the forecast tab fetched. */
    private fun served(tile: MapTile): IntArray {
        val connection = URL("http://127.0.0.1:${System.getProperty("stubserver.port")}/heatmap/$tile.png").openConnection()
        connection.setRequestProperty("x-ntj-vics-key", MapAccessConfig.vicsHeatMapAdditionalParam.getValue("x-ntj-vics-key"))
        return pixels(connection.getInputStream().use { BitmapFactory.decodeStream(it) })
    }

    @Test
    fun aMembersJamForecastMapKeepsTheHeatMapTilesInViewFromTheServer() {
        val mapView = openJamForecast(member = true)
        val renderer = glThread(mapView)
        val helper = helper(mapView)
        val layer = mapView.mapEngine.additionTileLayerGroup.layerMap[key] as TileRenderLayer
        assertTrue(idleUntil { helper.isEnabled })
        // The tiles of the area the tab opens on, with no pinch: its zoom index is a zoom table's entry within the layer's range.
        var inView = emptyList<MapTile>()
        idleUntil {
            renderer.onDrawFrame(null)
            inView = layer.tileScanner.tileList.toList()
            inView.isNotEmpty() && inView.all { it in keptImages(helper) && helper.getCacheData(it) != null }
        }
        val kept = keptImages(helper)
        assertTrue("$inView, kept ${kept.keys}", inView.isNotEmpty() && inView.all { it in kept && helper.getCacheData(it) != null })
        // Each tile's image is the server's answer for that tile, and the tiles' roads give different images.
        inView.forEach { assertTrue("$it", served(it).contentEquals(pixels(kept.getValue(it)))) }
        assertTrue(inView.map { pixels(kept.getValue(it)).toList() }.distinct().size > 1)
    }

    @Test
    fun aMembersJamForecastMapFollowsNorthUpAndTheCompasss3DTurnsItWithTheHeading() {
        val mapView = openJamForecast(member = true)
        assertTrue(idleUntil { helper(mapView).isEnabled })
        val map = root.controller!!.mCurrentState
        assertEquals(TrackingMode.FOLLOW_NORTHING, map.mapApis.mapApi.getTrackingMode())
        map.onDirectionChanged(MapDirection.HeadingUp3D)
        assertEquals(TrackingMode.FOLLOW_HEADINGUP, map.mapApis.mapApi.getTrackingMode())
    }

    @Test
    fun aCourseThatTheServerEndedIsNotSentWithTheHeatMapTilesOfTheScreenMadeAnew() {
        app.getSharedPreferences("pref_key_auth", 0).edit().putString("x-ntj-user-course-type", CourseType.PRO.jsonKey).commit()
        // The start's account check answers the free course, whose course header is empty.
        startRootScreen()
        // Made anew, as when the device turns.
        root.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse("x-ntj-user-course-type" in MapAccessConfig.vicsHeatMapAdditionalParam)
    }

    @Test
    fun aNonMembersJamForecastMapAsksForNoHeatMapTile() {
        val mapView = openJamForecast(member = false)
        val renderer = glThread(mapView)
        val helper = helper(mapView)
        val end = System.currentTimeMillis() + 3000
        idleUntil {
            renderer.onDrawFrame(null)
            System.currentTimeMillis() > end
        }
        assertFalse(helper.isEnabled)
        assertTrue(keptImages(helper).isEmpty())
    }
}
