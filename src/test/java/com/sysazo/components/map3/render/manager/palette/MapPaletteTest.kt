package com.sysazo.components.map3.render.manager.palette

import com.sysazo.components.map3.options.access.loader.INTPaletteLoader
import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteMainInfo
import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteMetaInfo
import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteMetaInfoGroup
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTPaletteMainRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTPaletteMainRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTPaletteMetaInfoDetail
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTPaletteMetaRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTPaletteMetaRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.RunningProgram
import com.sysazo.map.MapFragment
import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The palette manager of the root screen's map: a palette whose native side cannot be made (the zip the server
 * gives, which the native renderer here does not read) leaves the map drawing, with no palette level and no icons.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MapPaletteTest : RunningProgram() {

    @Test
    fun aPaletteTheNativeSideCannotMakeLeavesTheMapDrawing() {
        startRootScreen()
        val engine = (root.supportFragmentManager.findFragmentById(R.id.map_fragment) as MapFragment).mapHolder.mapView.mapView.mapEngine
        // The palette's zip: its JSON entry names the serial.
        val bytes = ByteArrayOutputStream()
        ZipOutputStream(bytes).use {
            it.putNextEntry(ZipEntry("palette.json"))
            it.write("""{"serial":"1"}""".toByteArray())
        }
        val region = NTMapRegion.createDefaultRegion()
        val loader = object : INTPaletteLoader {
            override fun getMetaCacheData(param: NTPaletteMetaRequestParam) = NTPaletteMetaRequestResult(param,
                NTPaletteMetaInfoGroup.createFromMetaInfo(NTPaletteMetaInfo(region.region, listOf(NTPaletteMetaInfoDetail("default", mapOf())))))

            override fun getMainCacheData(param: NTPaletteMainRequestParam) =
                NTPaletteMainRequestResult(param, NTPaletteMainInfo.create(bytes.toByteArray()))

            override fun addMainRequestQueue(param: NTPaletteMainRequestParam) = true

            override fun addMetaRequestQueue(param: NTPaletteMetaRequestParam) = true

            override fun isLatestSerial(metaInfoGroup: NTPaletteMetaInfoGroup) = true

            override fun resetPaletteOnMemoryCache() {}

            override fun clearCache() {}
        }
        val manager = NTPaletteManager(engine.glContext, loader)
        manager.setListener(engine.glContext.listener)
        manager.init()
        // The first frame takes the meta and the palette, the next one sets the palettes to the camera's zoom.
        manager.updateCamera(engine.glState, engine)
        manager.updateCamera(engine.glState, engine)
        assertEquals(-1, manager.paletteLevel)
        assertNull(manager.getIconBitmap(region))
    }
}
