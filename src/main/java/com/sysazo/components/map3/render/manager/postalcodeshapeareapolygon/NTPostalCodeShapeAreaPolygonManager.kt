package com.sysazo.components.map3.render.manager.postalcodeshapeareapolygon

import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.NTAbstractGLManager
import com.sysazo.components.map3.options.access.loader.INTPostalCodeShapeAreaPolygonLoader

/**
 * 郵便番号エリアポリゴンマネージャー
 *
 * Built by NTMapGLContext.setupManagers when its loader is served, and registered under its class
 * name. Its loader offers no request of postal code area polygons here (only its cache is cleared), so the manager draws
 * nothing of its own: it takes the GL context's lifecycle and the calls that the map code makes.
 */
class NTPostalCodeShapeAreaPolygonManager(
    context: NTMapGLContext,
    private val mLoader: INTPostalCodeShapeAreaPolygonLoader
) : NTAbstractGLManager(context) {

    override fun init() {
    }
}
