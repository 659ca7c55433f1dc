package com.sysazo.components.map3.render.manager.annotation

import android.graphics.Bitmap
import android.graphics.PointF
import app.color.MeshLevel
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion
import com.sysazo.components.map3.render.manager.annotation.tool.NTMapAnnotationItemGroup
import com.sysazo.components.map3.render.manager.annotation.type.NTMapAnnotationObjects
import com.sysazo.components.map3.render.manager.annotation.type.NTMapAnnotationObjectsData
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
 * as many frames as their textures need.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MapAnnotationTest : RunningProgram() {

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
        val pending = ReflectionHelpers.getField<MutableList<NTMapAnnotationObjectsData>>(manager, "mCreateObjectsDataList")
        val cache = ReflectionHelpers.getField<LruCache<MeshLevel, NTMapAnnotationItemGroup>>(manager, "mAnnotationCache")
        // Each frame builds what its budget allows, as updateAnnotation does on the GL thread.
        fun frame() = synchronized(manager) {
            ReflectionHelpers.callInstanceMethod<Unit>(manager, "createItem", ClassParameter.from(RenderContext::class.java, engine.glState))
        }
        synchronized(manager) { pending.addAll(data) }
        // The first frame runs out of its budget in the second region.
        frame()
        assertNull(cache[mesh])
        var frames = 1
        while (pending.isNotEmpty() && frames++ < 20) frame()
        val group = cache[mesh]!!
        assertEquals(setOf("jp", "worldwide"), group.regionSet.map { it.region }.toSet())
        assertEquals(3002, group.noteLabelList.size)
    }
}
