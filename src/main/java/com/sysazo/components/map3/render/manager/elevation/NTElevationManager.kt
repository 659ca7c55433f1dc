package com.sysazo.components.map3.render.manager.elevation

import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.map3.options.access.loader.INTElevationLoader
import com.sysazo.components.map3.options.access.loader.common.value.elevation.request.NTElevationMainRequestParam
import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.NTAbstractGridManager
import com.sysazo.components.map3.render.ndk.gl.elevation.NTNvElevationRenderer
import com.sysazo.components.map3.render.ndk.loader.NTNvHeapMeshLoader
import app.map.Environment
import app.map.NavMapRenderer
import overlay.ElevationOverlay
import render.gl.RenderContext

/**
 * 標高データマネージャー
 *
 * Fetches the elevation mesh of each grid mesh in view through its loader, pushes it into the heap
 * mesh loader that the elevation renderer reads, and hands that renderer to the contour layer.
 */
class NTElevationManager(
    context: NTMapGLContext,
    private val mLoader: INTElevationLoader
) : NTAbstractGridManager(context, NTDatum.TOKYO) {

    private val mHeapMeshLoader = NTNvHeapMeshLoader(DEFAULT_CACHE_CAPACITY)
    private lateinit var mElevationLayer: ElevationOverlay

    override fun init() {
        mElevationLayer = (mMapGLContext.environment as NavMapRenderer).contourLayer
        val renderer = NTNvElevationRenderer()
        renderer.setBaseDatum((mMapGLContext.environment as NavMapRenderer).datumSettings.baseDatum)
        renderer.setMeshLoader(mHeapMeshLoader)
        synchronized(mElevationLayer) {
            mElevationLayer.renderer = renderer
        }
    }

    @Synchronized
    override fun updateCamera(renderContext: RenderContext, environment: Environment) {
        super.updateCamera(renderContext, environment)
        val meshNames = getDisplayMesh(environment)
        if (meshNames == null || meshNames.isEmpty()) {
            return
        }
        if (mHeapMeshLoader.capacity < meshNames.size) {
            mHeapMeshLoader.jumpUpCapacity(meshNames.size)
        }
        for (meshName in meshNames) {
            if (mHeapMeshLoader.hasCache(meshName)) {
                continue
            }
            val param = NTElevationMainRequestParam(meshName)
            val result = mLoader.getMainCacheData(param)
            if (result != null) {
                mHeapMeshLoader.push(meshName, result.mainInfo.elevationData)
            } else {
                // A miss is queued; a later camera update finds the result cached.
                mLoader.addMainRequestQueue(param)
            }
        }
    }

    @Synchronized
    private fun clearCache() {
        synchronized(mElevationLayer) {
            mElevationLayer.renderer?.clear()
        }
        mHeapMeshLoader.clear()
    }

    override fun onStop() {
        clearCache()
        super.onStop()
    }

    @Synchronized
    override fun onDestroy() {
        clearCache()
        mHeapMeshLoader.destroy()
        super.onDestroy()
    }

    companion object {
        /** Raised to the number of meshes in view on each camera update. */
        private const val DEFAULT_CACHE_CAPACITY = 1
    }
}
