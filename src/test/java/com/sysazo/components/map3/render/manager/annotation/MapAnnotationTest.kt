/*
 * Tests the map annotation manager on the root screen's map in two ways. The first puts two
 * regions' data for one mesh on the manager's pending list and calls its private createItem frame
 * by frame, under the manager's lock. It shows that a mesh whose build spans several frames enters
 * the cache only once it is complete, with the labels of both regions. The second gives the
 * palette manager a hand-made palette and a symbol paint that hides signals, then runs the
 * annotation renderer's task for one mesh and checks which marks remain. Private fields are read
 * by reflection, so their names must match the engine.
 */
package com.sysazo.components.map3.render.manager.annotation

import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Typeface
import app.color.MeshLevel
import app.traffic.SignalType
import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationMainInfoGroup
import com.sysazo.components.map3.options.access.loader.common.value.annotation.parse.NTMapAnnotationParseData
import com.sysazo.components.map3.options.access.loader.common.value.annotation.request.NTMapAnnotationMainRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion
import com.sysazo.components.map3.render.manager.annotation.tool.NTMapAnnotationItemGroup
import com.sysazo.components.map3.render.manager.annotation.tool.NTMapAnnotationRenderer
import com.sysazo.components.map3.render.manager.annotation.tool.NTMapAnnotationRendererTask
import com.sysazo.components.map3.render.manager.annotation.type.NTMapAnnotationObjects
import com.sysazo.components.map3.render.manager.annotation.type.NTMapAnnotationObjectsData
import com.sysazo.components.map3.render.manager.palette.type.NTPaletteInfo
import com.sysazo.components.map3.render.manager.palette.type.NTPaletteSymbolPaint
import com.sysazo.components.map3.render.ndk.palette.INTNvPalette
import com.sysazo.components.map3.render.ndk.palette.NTNvPaletteAnnotationPaint
import com.sysazo.components.map3.render.ndk.palette.NTNvPaletteIconPaint
import com.sysazo.components.map3.render.ndk.palette.NTNvPaletteMatPaint
import com.sysazo.components.map3.render.ndk.palette.NTNvPalettePolylinePaint
import com.sysazo.components.map3.render.ndk.palette.NTNvPaletteSymbolImage
import com.sysazo.components.map3.render.ndk.palette.NTNvPaletteWrapper
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.RunningProgram
import com.sysazo.map.MapFragment
import geo.LruCache
import map.annotation.AnnotationLayer
import map.annotation.ImageAnnotation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import render.gl.RenderContext

/**
 * The map's annotation manager on the root screen's map: the labels of a mesh's regions, built into the mesh's group over
 * as many frames as their textures need, with the icons of the palette that the map has not hidden.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MapAnnotationTest : RunningProgram() {

    /**
     * A layer with the given number of visible 8×8 image labels, each anchored at its centre, and
     * no points.
     */
    private fun layer(labels: Int) = AnnotationLayer().apply {
        images = List(labels) {
            ImageAnnotation(ImageAnnotation.ImageAnnotationBuilder().apply {
                bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
                anchor = PointF(0.5f, 0.5f)
                visible = true
            })
        }
        points = emptyList()
    }

    @Test
    fun aMeshWhoseLaterRegionTakesSeveralFramesKeepsTheLabelsOfEveryRegion() {
        startRootScreen()
        val engine = (root.supportFragmentManager.findFragmentById(R.id.map_fragment) as MapFragment).mapHolder.mapView.mapView.mapEngine
        val manager = engine.glContext.managers["NTMapAnnotationManager"] as NTMapAnnotationManager
        // The data is stamped with the manager's own current request id, read from its field.
        val requestId = ReflectionHelpers.getField<Long>(manager, "mRequestId")
        val mesh = MeshLevel("533946", 12)
        // The first region has one label; the second a dense layer whose textures alone run past a frame's budget, then one more.
        val data = listOf(
            NTMapAnnotationObjectsData(requestId, mesh, NTMapRegion("jp"), NTMapAnnotationObjects().apply { noteList.add(layer(1)) }),
            NTMapAnnotationObjectsData(requestId, mesh, NTMapRegion("worldwide"), NTMapAnnotationObjects().apply {
                noteList.add(layer(3000))
                noteList.add(layer(1))
            }),
        )
        // mCreateObjectsDataList is the queue that createItem drains; mAnnotationCache maps each
        // mesh and level to its finished group.
        val pending = ReflectionHelpers.getField<MutableList<NTMapAnnotationObjectsData>>(manager, "mCreateObjectsDataList")
        val cache = ReflectionHelpers.getField<LruCache<MeshLevel, NTMapAnnotationItemGroup>>(manager, "mAnnotationCache")
        // Each frame builds what its budget allows, as updateAnnotation does on the GL thread.
        fun frame() = synchronized(manager) {
            // Called by reflection because the method is private; the GL state is passed as its
            // RenderContext argument.
            ReflectionHelpers.callInstanceMethod<Unit>(manager, "createItem", ClassParameter.from(RenderContext::class.java, engine.glState))
        }
        // Added under the same lock as the frames, so the list does not change while a frame reads
        // it.
        synchronized(manager) { pending.addAll(data) }
        // The first frame runs out of its budget in the second region.
        frame()
        // Nothing is cached yet: a mesh whose regions are still pending is not stored half built.
        assertNull(cache[mesh])
        var frames = 1
        // Up to 19 more frames drain the queue; the check frames++ < 20 also ends a loop that
        // never empties, after which the cache lookup fails.
        while (pending.isNotEmpty() && frames++ < 20) frame()
        val group = cache[mesh]!!
        // The group records both regions, not only the last one built.
        assertEquals(setOf("jp", "worldwide"), group.regionSet.map { it.region }.toSet())
        // One label from jp plus 3000 + 1 from worldwide gives 3002, so no label was lost when the
        // build paused between frames.
        assertEquals(3002, group.noteLabelList.size)
    }

    @Test
    fun aSymbolPaintThatHidesTheSignalsLeavesTheirMarksOut() {
        startRootScreen()
        val engine = (root.supportFragmentManager.findFragmentById(R.id.map_fragment) as MapFragment).mapHolder.mapView.mapView.mapEngine
        val manager = engine.glContext.managers["NTMapAnnotationManager"] as NTMapAnnotationManager
        val paletteManager = engine.glContext.paletteManager
        // The default region is the key that both palette maps use below.
        val region = NTMapRegion.createDefaultRegion()
        // A palette with an icon for every code, whose signal attribute is the code 100; the native side here reads none.
        val palette = object : INTNvPalette {
            // No native palette stands behind this one: getNative returns 0, and every paint is
            // built in Kotlin.
            override fun getNative() = 0L
            override fun getMode() = 0
            override fun setMode(mode: Int) {}
            override fun getLayer() = 0
            // Only the signal code maps to an attribute list, the single code 100; every other
            // code has none.
            override fun getNtjCodeList(code: String) = if (code == SignalType.SIGNAL.code) longArrayOf(100L) else null
            override fun destroy() {}
            override fun updateLayer(scale: Int, zoom: Float) {}
            override fun getAnnotationPaint(code: Long, ratio: Float, typeface: Typeface?, outlineWidth: Float) =
                NTNvPaletteAnnotationPaint(false, 0, false, false, PointF(), 0, 0f, 0, typeface, 0, 0f)
            override fun getMatPaint(code: Long) = NTNvPaletteMatPaint(false, 0, 0)
            // The icon paint is the same for every code, so only the signal's symbol paint can set
            // one mark apart from another.
            override fun getIconPaint(code: Long) = NTNvPaletteIconPaint(true, Point(1, 0), 1f, PointF())
            override fun getSymbolImage() = NTNvPaletteSymbolImage(Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888), 32f, 32f)
            override fun getMarkImage() = null
            override fun getPolylinePaint(code: Long) = NTNvPalettePolylinePaint(false, 0, 0, false, 0)
        }
        // The palettes of the region as replacePalette keeps them once the native side has read a palette.
        ReflectionHelpers.getField<MutableMap<NTMapRegion, NTPaletteInfo>>(paletteManager, "mCurrentPaletteMap")[region] = NTPaletteInfo(palette, false)
        // The annotation palette map is filled too, wrapping the same palette.
        ReflectionHelpers.getField<MutableMap<NTMapRegion, NTNvPaletteWrapper>>(paletteManager, "mAnnotationPaletteMap")[region] = NTNvPaletteWrapper(palette)
        // Marks the signal symbol as hidden; NTPaletteSymbolPaint(false) is the paint that turns
        // it off.
        paletteManager.setModifyPaletteSymbolPaint(SignalType.SIGNAL, NTPaletteSymbolPaint(false))
        // A mesh with a signal's mark and another mark, built as the manager's worker builds it.
        val renderer = ReflectionHelpers.getField<NTMapAnnotationRenderer>(manager, "mAnnotationRenderer")
        // Two marks: code 100, which the palette ties to the signal, and code 200, which it ties
        // to nothing.
        val marks = """{"marks":[{"ntj_code":100},{"ntj_code":200}]}""".toByteArray()
        renderer.addRendererTask(NTMapAnnotationRendererTask(MeshLevel("533946", 12),
            NTMapAnnotationMainRequestResult(null, NTMapAnnotationMainInfoGroup(mapOf(region to marks))), 1, 12f))
        // createAnnotationTask runs the queued task on the test thread and returns one result for
        // the single mesh.
        val objects = renderer.createAnnotationTask(0L)!!.single().annotationObjects
        // Only code 200 is left, because the hidden signal's mark is dropped.
        assertEquals(listOf(200L), objects.markList.map { (it.annotationData as NTMapAnnotationParseData).ntjCode })
    }
}
