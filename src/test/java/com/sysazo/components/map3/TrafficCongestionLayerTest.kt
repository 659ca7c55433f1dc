/*
 * Tests the map engine's traffic congestion layer in three ways: end to end on the root screen's
 * map against the stub server's answers, through a helper fed with hand-written GeoJSON, and by
 * parsing the vics and probe sources alone. The helpers read private engine fields by reflection
 * to drive the GL renderer on the test thread and to read the per-mesh item cache, so names such
 * as mRenderer, mCongestionHelper and mItemCache must match the engine. Sections from the cache
 * and from the server are turned into the same sorted strings, so the two can be compared as
 * lists.
 */
package com.sysazo.components.map3

import android.graphics.PointF
import android.opengl.GLSurfaceView
import app.data.MapPresenter
import app.gesture.MapView
import app.poi.TrafficCongestionLineItem
import app.traffic.DetailRoadType
import app.traffic.JamType
import com.sysazo.components.map3.options.access.loader.INTTrafficCongestionLoader
import com.sysazo.components.map3.options.access.loader.common.value.trafficcongestion.NTTrafficCongestionMainInfo
import com.sysazo.components.map3.options.access.loader.common.value.trafficcongestion.parse.NTTrafficCongestionMultiLineStringFeature
import com.sysazo.components.map3.options.access.loader.common.value.trafficcongestion.request.NTTrafficCongestionMainRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.trafficcongestion.request.NTTrafficCongestionMainRequestResult
import com.sysazo.components.map3.render.manager.trafficinfo.NTTrafficCongestionDataKey
import com.sysazo.components.map3.render.manager.trafficinfo.helper.NTTrafficCongestionHelper
import com.sysazo.components.map3.render.manager.trafficinfo.type.NTTrafficCongestionItem
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.RunningProgram
import com.sysazo.local.trafficmap.data.setting.MapZoomLevel
import com.sysazo.map.MapFragment
import java.io.ByteArrayInputStream
import java.net.URL
import java.time.Clock
import java.time.Instant
import java.time.ZoneId
import java.util.zip.ZipInputStream
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.util.ReflectionHelpers
import stubserver.StubServer

/**
 * The map engine's congestion layer on the root screen's map: the GL context's traffic-info manager asks the stand-in
 * server for the meshes in view through the app's map URLs and keeps the jams it parses from the answer.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TrafficCongestionLayerTest : RunningProgram() {

    /** The map the root screen holds, its GL surface's renderer, which the test runs as the device's GL thread does. */
    private fun mapView(): MapView = (root.supportFragmentManager.findFragmentById(R.id.map_fragment) as MapFragment).mapHolder.mapView.mapView

    /**
     * Calls the renderer's surface callbacks once with the view's size, as GLSurfaceView would on
     * its own thread; after that the test can run onDrawFrame itself.
     */
    private fun glThread(mapView: MapView): GLSurfaceView.Renderer {
        val renderer = ReflectionHelpers.getField<GLSurfaceView.Renderer>(mapView.getChildAt(0) as GLSurfaceView, "mRenderer")
        renderer.onSurfaceCreated(null, null)
        renderer.onSurfaceChanged(null, mapView.width, mapView.height)
        return renderer
    }

    /** The congestion items the traffic-info manager keeps, by mesh. */
    private fun congestionCache(mapView: MapView): Map<String, NTTrafficCongestionItem> {
        // The manager's helper owns the items; the returned map is the live cache, so later reads
        // see what later frames add.
        val helper = ReflectionHelpers.getField<Any>(mapView.mapEngine.glContext.trafficInfoManager, "mCongestionHelper")
        return ReflectionHelpers.getField(helper, "mItemCache")
    }

    /**
     * Flattens the chosen source's groups, each value being a list of lines, into sorted "road
     * from-to jam length" strings; a missing item or group gives an empty list.
     */
    private fun sections(item: NTTrafficCongestionItem?, vics: Boolean): List<String> {
        val group = if (vics) item?.vicsCongestionDataGroup else item?.probeCongestionDataGroup
        return group?.itemsByKey?.values.orEmpty().flatMap { it as List<*> }.map {
            val data = (it as TrafficCongestionLineItem).trafficData
            "${data.roadName} ${data.fromName}-${data.toName} ${data.jamType} ${data.length}m"
        }.sorted()
    }

    /** The server's own answer for one mesh: its sections of a source ("vics" or "probe"), in the same form. */
    private fun served(mesh: String, source: String): List<String> {
        // Fetches the same zip the app loads for the mesh, asking for all sources; the port comes
        // from the stubserver.port system property.
        val zip = URL("http://127.0.0.1:${System.getProperty("stubserver.port")}/android_traffic/mocha/map/traffic/jam?mesh=$mesh&source=all").readBytes()
        val parts = ZipInputStream(ByteArrayInputStream(zip))
        while (true) {
            // Running out of entries before the wanted file gives an empty list, which matches a
            // mesh with no data from that source.
            val entry = parts.nextEntry ?: return emptyList()
            if (entry.name != "${mesh}_$source.json") continue
            val features = JSONObject(String(parts.readBytes())).getJSONArray("features")
            // Turns each feature's properties into the sections() format; jam_type 2 prints as JAM
            // and any other code as CONGESTION.
            return (0 until features.length()).map { features.getJSONObject(it).getJSONObject("properties") }.map {
                "${it.getString("road_name")} ${it.getString("from_name")}-${it.getString("to_name")} " +
                    "${if (it.getInt("jam_type") == 2) "JAM" else "CONGESTION"} ${it.getInt("length")}m"
            }.sorted()
        }
    }

    @Test
    fun theOrdinaryMapHoldsTheCongestionOfTheMeshesInViewFromTheServer() {
        // A Friday morning of the year-end rush: the server's traffic model has jams around Tokyo.
        StubServer.clock = Clock.fixed(Instant.parse("2024-12-26T23:00:00Z"), ZoneId.of("Asia/Tokyo"))
        startRootScreen()
        selectTab(R.id.fragment_ordinary_map)
        // The map zoomed in to the 200 m scale, where the traffic lines show.
        root.kodein.direct.instance<MapPresenter>().mCurrentState.setMapZoomLevel(MapZoomLevel.METER_200.zoomIndex, false)
        val mapView = mapView()
        val renderer = glThread(mapView)
        val cache = congestionCache(mapView)
        var meshes = emptyList<String>()
        // Each pass draws a frame, which lets the engine choose the meshes in view and request
        // them; the loop stops once every one of those meshes has an item in the cache.
        idleUntil {
            renderer.onDrawFrame(null)
            meshes = mapView.mapEngine.getMeshArray().toList()
            meshes.isNotEmpty() && meshes.all { cache.containsKey(it) }
        }
        // The condition is checked again because idleUntil's result is not used; the mesh list
        // serves as the failure message.
        assertTrue(meshes.toString(), meshes.isNotEmpty() && meshes.all { cache.containsKey(it) })
        var total = 0
        for (mesh in meshes) {
            // Both sources must match the server line for line after sorting; the mesh code names
            // the failing mesh.
            assertEquals(mesh, served(mesh, "vics"), sections(cache[mesh], true))
            assertEquals(mesh, served(mesh, "probe"), sections(cache[mesh], false))
            total += sections(cache[mesh], true).size
        }
        // Keeps the test from passing on empty data on both sides: the fixed clock must give at
        // least one vics section in view.
        assertTrue("no jams in view", total > 0)
    }

    /**
     * One GeoJSON feature with the given road and jam codes and one MultiLineString line per
     * argument; the names, length and travel time are fixed.
     */
    private fun section(roadType: Int, jamType: Int, vararg lines: String) =
        """{"type":"Feature","geometry":{"type":"MultiLineString","coordinates":[${lines.joinToString(",")}]},""" +
            """"properties":{"road_type":$roadType,"road_name":"R$roadType","jam_type":$jamType,"from_name":"a","to_name":"b","length":900,"travel_time":3}}"""

    /**
     * A FeatureCollection of the given features; with no arguments it is the empty collection used
     * for the probe source.
     */
    private fun collection(vararg features: String) = """{"type":"FeatureCollection","features":[${features.joinToString(",")}]}"""

    @Test
    fun theLayerKeepsJamsAndCongestionByRoadClassAndDropsFineUnknownAndNonLineSections() {
        startRootScreen()
        // Six features: two road-type-1 sections with code 2 (the first has two lines), a
        // road-type-2 section with code 3, codes 1 and 7 on road type 1, and a Point. Only the
        // first three are expected to be kept.
        val vics = collection(
            section(1, 2, "[[139.70,35.60],[139.71,35.61]]", "[[139.71,35.61],[139.72,35.62]]"),
            section(1, 2, "[[139.72,35.62],[139.73,35.63]]"),
            section(2, 3, "[[139.73,35.63],[139.74,35.64]]"),
            section(1, 1, "[[139.74,35.64],[139.75,35.65]]"),
            section(1, 7, "[[139.75,35.65],[139.76,35.66]]"),
            """{"type":"Feature","geometry":{"type":"Point","coordinates":[139.7,35.6]},"properties":{"road_type":1,"jam_type":3}}""",
        )
        // getMainCacheData always returns the fixed vics data with an empty probe collection, and
        // queueing always reports success.
        val loader = object : INTTrafficCongestionLoader {
            override fun getMainCacheData(param: NTTrafficCongestionMainRequestParam) =
                NTTrafficCongestionMainRequestResult(param, NTTrafficCongestionMainInfo.createAll(vics, collection()))

            override fun addMainRequestQueue(param: NTTrafficCongestionMainRequestParam) = true
        }
        val engine = mapView().mapEngine
        // A fresh helper, separate from the one the map's manager holds, so its cache sees only
        // this loader's data.
        val helper = NTTrafficCongestionHelper(engine.glContext, engine.glContext.trafficInfoManager, loader)
        helper.init()
        val cache = ReflectionHelpers.getField<Map<String, NTTrafficCongestionItem>>(helper, "mItemCache")
        idleUntil {
            // Repeated because building the items may take more than one update; the other
            // arguments stay fixed.
            helper.update(engine.glState, 1L, null, listOf("533946"), true, true, 0f, PointF(1f, 1f))
            cache.containsKey("533946")
        }
        val group = cache["533946"]!!.vicsCongestionDataGroup!!
        // Road type 1 is keyed as EXPRESS and road type 2 as NATIONAL.
        val jams = group.itemsByKey[NTTrafficCongestionDataKey(DetailRoadType.EXPRESS, JamType.JAM)] as List<*>
        val congestion = group.itemsByKey[NTTrafficCongestionDataKey(DetailRoadType.NATIONAL, JamType.CONGESTION)] as List<*>
        // Code 2 is a jam and 3 congestion; each road class and jam kind is one line of the layer, each section keeps its lines.
        assertEquals(listOf(2, 1), jams.map { (it as TrafficCongestionLineItem).segments.size })
        assertEquals(1, congestion.size)
        // Only the two kinds that are kept have keys; codes 1 and 7 and the Point feature add
        // none.
        assertEquals(2, group.itemsByKey.size)
        assertEquals(group.itemsByKey.keys, group.managersByKey.keys)
        // The empty probe collection gives an empty group, not a null one.
        assertTrue(cache["533946"]!!.probeCongestionDataGroup!!.itemsByKey.isEmpty())
    }

    @Test
    fun aMeshOfBothSourcesNeedsBothAndOneUnreadableSourceDiscardsBoth() {
        val lines = collection(section(1, 2, "[[139.70,35.60],[139.71,35.61]]"))
        val unreadable = collection("""{"type":"Feature","geometry":{"type":"Circle"},"properties":{}}""")
        // Both sources are needed: an empty probe string gives no info.
        assertNull(NTTrafficCongestionMainInfo.createAll(lines, ""))
        // A Circle geometry cannot be read, and it fails the pair whether it is on the vics side
        // or the probe side.
        assertNull(NTTrafficCongestionMainInfo.createAll(lines, unreadable))
        assertNull(NTTrafficCongestionMainInfo.createAll(unreadable, lines))
        val both = NTTrafficCongestionMainInfo.createAll(lines, lines)
        // When both sources are readable, each keeps its single line as a MultiLineString feature.
        assertTrue(both.vicsGeoJsonRoot.geoJsonFeatureList.single() is NTTrafficCongestionMultiLineStringFeature)
        assertTrue(both.probeGeoJsonRoot.geoJsonFeatureList.single() is NTTrafficCongestionMultiLineStringFeature)
        // One source alone keeps only its own data.
        assertNull(NTTrafficCongestionMainInfo.createVics(lines).probeGeoJsonRoot)
        assertNull(NTTrafficCongestionMainInfo.createProbe(lines).vicsGeoJsonRoot)
    }
}
